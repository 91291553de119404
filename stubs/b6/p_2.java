// OkHttp's FormBody under its obfuscated name: a form body from encoded names and values.
package b6;

import java.util.List;

import okhttp3.FormBody;

public class p_2 extends a0_2 {
    public p_2(List<String> encodedNames, List<String> encodedValues) {
        super(form(encodedNames, encodedValues));
    }

    static FormBody form(List<String> names, List<String> values) {
        FormBody.Builder builder = new FormBody.Builder();
        for (int i = 0; i < names.size(); i++) builder.addEncoded(names.get(i), values.get(i));
        return builder.build();
    }
}
