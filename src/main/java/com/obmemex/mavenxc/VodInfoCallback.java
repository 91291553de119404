/*
 * Turns one response body into the VOD detail screen of a VodInfoActivity. The body goes through
 * two Gson parses: first the whole rewritten body into the activity's responseMap, then one
 * rewritten value from it into infoMap, which every detail label and the trailer link read.
 * Whether the details are filled at all is decided from the raw body by six substring markers, not
 * from the parsed maps. The title and poster come from the activity's intent extras in both
 * branches. The maps, trailerUrl and all labels are activity fields, so anything a step fails to
 * set keeps the value from an earlier call.
 */
package com.obmemex.mavenxc;

import android.net.Uri;
import android.view.View;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

import strings.StringLookup;

/**
 * Fills the VOD detail screen of the activity from a response body and hides the loading row when
 * it finishes.
 */
public class VodInfoCallback implements ApiRequester.ResponseCallback {
    /**
     * Every result is written into this activity's fields, so its views must already be bound when
     * a response arrives; nothing here creates them or checks them for null.
     */
    public final VodInfoActivity activity;

    public VodInfoCallback(VodInfoActivity activity) {
        this.activity = activity;
    }

    /**
     * When delivered through ResponseHandler, this runs on the activity's UI thread, which the
     * view updates need, and url carries the request handle; the method never reads it.
     */
    @Override
    public void onSuccess(String url, String responseBody) {
        // The body is rewritten by a chain of replacements, each working on the result of the one
        // before, so their order matters. A fixed suffix is then appended and the result is parsed
        // into responseMap. Any failure is swallowed, and responseMap and infoMap keep
        // their earlier values, which may be null.
        try {
            // responseMap is assigned as soon as the first parse returns, before the second one
            // starts, so a failure in the second leaves a fresh responseMap beside whatever
            // infoMap already held. The suffix is appended after every replacement, so it is never
            // rewritten itself.
            activity.responseMap = new Gson().fromJson(
                    responseBody.replace(
                            StringLookup.get(-78620735903954L),
                    StringLookup.get(-78698045315282L))
                            .replace(
                                    StringLookup.get(-78775354726610L),
                                    StringLookup.get(-78852664137938L))
                            .replace(
                                    StringLookup.get(-78929973549266L),
                                    StringLookup.get(-78964333287634L))
                            .replace(
                                    StringLookup.get(-79058822568146L),
                                    StringLookup.get(-79136131979474L))
                            .replace(
                                    StringLookup.get(-79153311848658L),
                                    StringLookup.get(-79170491717842L))
                            .replace(
                                    StringLookup.get(-79307930671314L),
                                    StringLookup.get(-79325110540498L))
                            .replace(
                                    StringLookup.get(-79462549493970L),
                                    StringLookup.get(-79475434395858L))
                            .replace(
                                    StringLookup.get(-79548448839890L),
                                    StringLookup.get(-79561333741778L))
                            .replace(
                                    StringLookup.get(-79634348185810L),
                                    StringLookup.get(-79664412956882L))
                            .replace(
                                    StringLookup.get(-79754607270098L),
                                    StringLookup.get(-79767492171986L))
                            .replace(
                                    StringLookup.get(-79771787139282L),
                                    StringLookup.get(-79780377073874L))
                            .replace(
                                    StringLookup.get(-79788967008466L),
                                    StringLookup.get(-79801851910354L))
                            .replace(
                                    StringLookup.get(-79874866354386L),
                                    StringLookup.get(-79887751256274L))
                            .replace(
                                    StringLookup.get(-79960765700306L),
                                    StringLookup.get(-80085319751890L))
                            .replace(
                                    StringLookup.get(-80149744261330L),
                                    StringLookup.get(-80274298312914L))
                            .replace(
                                    StringLookup.get(-80338722822354L),
                                    StringLookup.get(-80463276873938L))
                            .replace(
                                    StringLookup.get(-80527701383378L),
                                    StringLookup.get(-80682320206034L))
                            .replace(
                                    StringLookup.get(-80819759159506L),
                                    StringLookup.get(-80995852818642L))
                            .replace(
                                    StringLookup.get(-81154766608594L),
                                    StringLookup.get(-81313680398546L))
                            .concat(
                                    StringLookup.get(-81455414319314L)),
                    new TypeToken<HashMap<String, Object>>() {}.getType()
            );

            // One value inside responseMap is rewritten and parsed a second time into
            // infoMap. If that key is absent, get returns null, toString throws, and the
            // catch leaves infoMap unchanged.
            activity.infoMap = new Gson().fromJson(
                    activity.responseMap.get(
                            StringLookup.get(-81459709286610L))
                            .toString()
                            .replace(
                                    StringLookup.get(-81601443207378L),
                                    StringLookup.get(-81648687847634L))
                            .replace(
                                   StringLookup.get(-81657277782226L),
                                    StringLookup.get(-81665867716818L))
                            .replace(
                                    StringLookup.get(-81674457651410L),
                                    StringLookup.get(-81725997258962L))
                            .replace(
                                    StringLookup.get(-81781831833810L),
                                    StringLookup.get(-81811896604882L))
                            .replace(
                                    StringLookup.get(-81846256343250L),
                                    StringLookup.get(-81859141245138L))
                            .replace(
                                    StringLookup.get(-81876321114322L),
                                    StringLookup.get(-81889206016210L))
                            .replace(
                                    StringLookup.get(-81906385885394L),
                                    StringLookup.get(-81914975819986L))
                            .replace(
                                    StringLookup.get(-81923565754578L),
                                    StringLookup.get(-81949335558354L))
                            .replace(
                                    StringLookup.get(-81966515427538L),
                                    StringLookup.get(-81992285231314L))
                            .replace(
                                    StringLookup.get(-82009465100498L),
                                    StringLookup.get(-82026644969682L))
                            .replace(
                                    StringLookup.get(-82039529871570L),
                                    StringLookup.get(-82052414773458L))
                            .replace(
                                    StringLookup.get(-82061004708050L),
                                    StringLookup.get(-82073889609938L))
                            .replace(
                                    StringLookup.get(-82082479544530L),
                                    StringLookup.get(-82103954381010L))
                            .replace(
                                    StringLookup.get(-82108249348306L),
                                    StringLookup.get(-82125429217490L))
                            .replace(
                                    StringLookup.get(-82138314119378L),
                                    StringLookup.get(-82155493988562L))
                            .concat(
                                    StringLookup.get(-82168378890450L)),
                    new TypeToken<HashMap<String, Object>>() {}.getType()
            );
        } catch (Exception ignored) {}


        // If the body lacks any one of these six markers, only the title and poster are set
        // from the intent extras, and no detail field is touched.
        if (!responseBody.contains(StringLookup.get(-82172673857746L)) ||
                !responseBody.contains(StringLookup.get(-82194148694226L)) ||
                !responseBody.contains(StringLookup.get(-82232803399890L)) ||
                !responseBody.contains(StringLookup.get(-82258573203666L)) ||
                !responseBody.contains(StringLookup.get(-82310112811218L)) ||
                !responseBody.contains(StringLookup.get(-82361652418770L))) {
            // getStringExtra gives null for an absent extra, and a TextView shows null text as
            // empty. In this branch, the detail labels and trailerUrl keep exactly what an earlier
            // call set.
            activity.textview5.setText(
                    activity.getIntent()
                            .getStringExtra(
                                    StringLookup.get(-83431099275474L)
                            )
            );

            // This image load is outside any try, so an exception here escapes onSuccess and
            // the loading row is never hidden.
            Glide.with(activity.getApplicationContext())
                    .load(
                            Uri.parse(
                                    activity.getIntent()
                                            .getStringExtra(
                                                    StringLookup.get(-83452574111954L)
                                            )
                            )
                    )
                    .into(activity.imageview6);
        } else {
            // trailerUrl is replaced only when the checked key is present. A null infoMap lands
            // in the catch and leaves trailerUrl as it was.
            try {
                // The key tested and the key read come from separate lookups; if the read gives
                // null, toString throws and the catch keeps the previous trailerUrl. If infoMap is
                // stale from an earlier call, the link is rebuilt from that older data.
                if (activity.infoMap.containsKey(
                        StringLookup.get(-82391717189842L))) {
                    // The stored link is a fixed prefix followed by the value's text. Gson maps a
                    // JSON number to a Double, so a numeric value 12 would be appended as 12.0.
                    activity.trailerUrl = StringLookup.get(-82460436666578L)
                            .concat(activity.infoMap.get(
                                    StringLookup.get(-82580695750866L))
                                    .toString());
                }
            } catch (Exception ignored) {}

            // Unlike the labels below, the title does not depend on infoMap, so it is set even
            // when both parses failed.
            activity.textview5.setText(
                    activity.getIntent()
                            .getStringExtra(
                                    StringLookup.get(-82649415227602L)
                            )
            );

            // Uri.parse throws a NullPointerException when the extra is absent. This load is not
            // inside a try either, so the detail labels below and the hiding of linear19 would
            // then be skipped.
            Glide.with(activity.getApplicationContext())
                    .load(
                            Uri.parse(
                                    activity.getIntent()
                                            .getStringExtra(
                                                    StringLookup.get(-82670890064082L)
                                            )
                            )
                    )
                    .into(activity.imageview6);

            // All four labels share one try, so the first failing lookup stops the rest. For
            // example, with the cast key absent, textview6 already shows the new director, while
            // textview7, textview8 and textview9 keep their earlier text.
            try {
                // Each label is the localized resource text, then a looked-up separator, then the
                // value's toString. A value that is a nested JSON object or array shows the map or
                // list text of Gson's Java types rather than JSON.
                activity.textview6.setText(
                        activity.getString(
                                R.string.director).concat(
                                        StringLookup.get(-82713839737042L))
                                .concat(activity.infoMap.get(
                                        StringLookup.get(-82731019606226L))
                                        .toString()));
                activity.textview7.setText(
                        activity.getString(
                                R.string.cast).concat(
                                        StringLookup.get(-82769674311890L))
                                .concat(activity.infoMap.get(
                                        StringLookup.get(-82786854181074L))
                                        .toString()));
                activity.textview8.setText(
                        activity.getString(
                                R.string.genre).concat(
                                        StringLookup.get(-82808329017554L))
                                .concat(activity.infoMap.get(
                                        StringLookup.get(-82825508886738L))
                                        .toString()));
                // The replacement applies to the whole assembled line, including the resource
                // label and the separator, so a match inside the translated date label would be
                // rewritten too.
                activity.textview9.setText(
                        activity.getString(
                                R.string.date).concat(
                                        StringLookup.get(-82851278690514L))
                            .concat(
                                    activity.infoMap.get(
                                            StringLookup.get(-82868458559698L)).toString())
                            .replace(
                                    StringLookup.get(-82919998167250L),
                                    StringLookup.get(-82928588101842L)));
            } catch (Exception ignored) {}

            // This marker is tested on the raw body, not on infoMap, so the truncating path can be
            // chosen even when infoMap is stale or null; the catch then keeps textview12's text.
            if (responseBody.contains(StringLookup.get(-82937178036434L))) {
                // The length test uses the value before replacement. For example, a 400-character
                // value shows its first 350 characters after replacement, plus a suffix. A value
                // of exactly 350 characters fails 350 < 350, so the else shows the fixed text
                // instead of the value.
                try {
                    // The replacement runs before substring(0, 350). If it leaves fewer than 350
                    // characters, substring throws, and the catch keeps textview12's old text.
                    if (350 < activity.infoMap.get(
                            StringLookup.get(-82988717643986L))
                            .toString()
                            .length()) activity.textview12.setText(
                                    activity.getString(
                                            R.string.description).concat(
                                                    StringLookup.get(-83040257251538L))
                    .concat(activity.infoMap.get(
                            StringLookup.get(-83057437120722L))
                            .toString()
                            .replace(
                                    StringLookup.get(-83108976728274L),
                                    StringLookup.get(-83117566662866L))
                            .substring(0, 350))
                    .concat(
                            StringLookup.get(-83126156597458L)));
                    else activity.textview12.setText(
                            activity.getString(
                                    R.string.description).concat(
                                            StringLookup.get(-83147631433938L))
                    .concat(StringLookup.get(-83164811303122L)));
                } catch (Exception ignored) {}
            } else {
                // Without that marker, the full value is shown and never truncated. The
                // replacement here covers the looked-up prefix and the value together, but not the
                // resource label or the separator before them.
                try {
                    activity.textview12.setText(
                            activity.getString(
                                    R.string.description).concat(
                                            StringLookup.get(-83169106270418L))
                            .concat(StringLookup.get(-83186286139602L)
                                    .concat(activity.infoMap.get(
                                            StringLookup.get(-83259300583634L))
                                            .toString())
                                    .replace(
                                            StringLookup.get(-83310840191186L),
                                            StringLookup.get(-83319430125778L))));
                } catch (Exception ignored) {}
            }

            // The rating label goes into textview10 and the duration label into textview11. If the
            // rating key is missing, textview11 is skipped as well.
            try {
                // If the rating is a JSON number such as 8, Gson yields the Double 8.0, and that
                // text appears after the label.
                activity.textview10.setText(
                        activity.getString(
                                R.string.rating).concat(
                                        StringLookup.get(-83328020060370L))
                                .concat(activity.infoMap.get(
                                        StringLookup.get(-83345199929554L))
                                        .toString()));
                // This line runs only after the rating line succeeded. A missing duration key
                // leaves textview11 with its old text while textview10 already shows the new
                // rating.
                activity.textview11.setText(
                        activity.getString(
                                R.string.duration).concat(
                                        StringLookup.get(-83375264700626L))
                                .concat(activity.infoMap.get(
                                        StringLookup.get(-83392444569810L))
                                        .toString()));
            } catch (Exception ignored) {}
        }

        // Reached only if nothing outside the try blocks threw, so an uncaught image-load failure
        // leaves the loading row visible. Parse failures alone do not stop this line from running.
        activity.linear19.setVisibility(View.GONE);
    }

    /**
     * Failures are ignored, so the screen keeps whatever it showed and the loading row stays
     * visible.
     */
    @Override
    public void onFailure(String url, String errorMessage) {}
}
