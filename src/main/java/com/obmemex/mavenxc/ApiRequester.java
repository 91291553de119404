package com.obmemex.mavenxc;

import android.app.Activity;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

/**
 * API service that sends requests
 * asynchronously.
 */
public class ApiRequester
{
    /**
     * Sent as query parameters for GET in form mode, as a form body for other methods, and as a
     * JSON body when jsonMode is not 0. String.valueOf turns a null value into the text "null".
     */
    public HashMap<String, Object> formParams = new HashMap<>();
    public HashMap<String, Object> headers = new HashMap<>();

    // declaring object of type Activity
    public Activity activity;
    /**
     * 0 selects query or form encoding of formParams; any other value sends them as a JSON body.
     */
    public int jsonMode = 0;

    public ApiRequester(Activity activity)
    {
        this.activity = activity;
    }

    /**
     * Builds the request and hands it off without waiting. Any exception thrown while building is
     * reported through callback.onFailure with the same handle, never thrown to the caller.
     */
    public void request(final String requestMethod, final String url, final String handle, final ResponseCallback callback) {
        HttpClientHolder holder;
        // Get the shared client holder, creating it on first use.
        synchronized (HttpClientHolder.class) {
            // The class lock keeps concurrent first calls from creating two holders, so every
            // request shares one client.
            if (HttpClientHolder.instance == null) {
                HttpClientHolder.instance = new HttpClientHolder();
            }
            holder = HttpClientHolder.instance;
        }
        // Create request for remote resource.
        b6.y_2.a_2 builder = new b6.y_2.a_2();
        b6.r_2.a_2 headerBuilder1 = new b6.r_2.a_2();

        // Add headers to request
        if (headers.size() > 0) {
            for(Map.Entry<String, Object> entry: headers.entrySet()) {

                String name = entry.getKey();
                String value = String.valueOf(entry.getValue());

                headerBuilder1.b(name, value);
                // The list holds headers as alternating name, value entries with the value
                // trimmed. Only this list is copied into the request below.
                headerBuilder1.a.add(name);
                headerBuilder1.a.add(value.trim());
            }
        }

        try
        {
            if (jsonMode == 0)
            {
                switch (requestMethod)
                {
                    case "GET":
                        b6.s_2.a_2 urlBuilder1;
                        try
                        {
                            // Create url object from URL string.
                            b6.s_2.a_2 urlParser1 = new b6.s_2.a_2();
                            // An unparseable url yields null, so k() throws; the rethrown message
                            // reaches the caller through onFailure.
                            urlBuilder1 = (urlParser1.c(null, url) == 1 ? urlParser1.a() : null).k();
                        }
                        catch (NullPointerException e)
                        {
                            throw new NullPointerException("unexpected url: " + url);
                        }

                        // append request form params as HTTP query parameters
                        if (formParams.size() > 0)
                        {
                            for(Map.Entry<String, Object> entry: formParams.entrySet())
                            {
                                String name = entry.getKey();
                                String value = String.valueOf(entry.getValue());
                                // Add query params to URL build
                                Objects.requireNonNull(name, "name == null");
                                if (urlBuilder1.g == null)
                                {
                                    // Query entries are stored like headers, as consecutive name
                                    // and value items.
                                    urlBuilder1.g = new ArrayList<>();
                                }
                                urlBuilder1.g.add(b6.s_2.b(name, " \"'<>#&=", false, false, true, true));
                                urlBuilder1.g.add(b6.s_2.b(value, " \"'<>#&=", false, false, true, true));
                            }
                        }

                        // Assign okHTTP url builder to request url
                        builder.d(urlBuilder1.a());


                        // add headers to request
                        String[] headerHolder1 = headerBuilder1.a.toArray(new String[headerBuilder1.a.size()]);
                        // Each branch copies the header pairs into a fresh builder, so the request
                        // carries exactly the pairs collected above.
                        headerBuilder1 = new b6.r_2.a_2();
                        Collections.addAll(headerBuilder1.a, headerHolder1);
                        builder.c = headerBuilder1;
                        // GET is built without a body.
                        builder.c("GET", null);
                        break;

                    default:
                        ArrayList<String> formList1 = new ArrayList<>();
                        ArrayList<String> valueList1 = new ArrayList<>();

                        // append request form params
                        if (formParams.size() > 0)
                        {
                            for(Map.Entry<String, Object> entry: formParams.entrySet())
                            {
                                String name = entry.getKey();
                                String value = String.valueOf(entry.getValue());
                                // The name and value lists stay index-aligned, one entry each per
                                // parameter.
                                formList1.add(b6.s_2.c(name, " \"':;<=>@[]^`{}|/\\?#&!$(),~", false, false, true, true, null));
                                valueList1.add(b6.s_2.c(value, " \"':;<=>@[]^`{}|/\\?#&!$(),~", false, false, true, true, null));
                            }
                        }

                        // Assign form values to body
                        b6.p_2 body1 = new b6.p_2(formList1, valueList1);
                        // The url string is used as given; in this branch no parameters are
                        // appended to it.
                        builder.e(url);
                        String[] headerHolder2 = headerBuilder1.a.toArray(new String[headerBuilder1.a.size()]);

                        // add headers to request
                        headerBuilder1 = new b6.r_2.a_2();
                        Collections.addAll(headerBuilder1.a, headerHolder2);
                        builder.c = headerBuilder1;
                        builder.c(requestMethod, body1);
                        break;
                }

            }
            else
            {
                // Serializer for the request params
                Gson gson = new Gson();

                // Create JSON request body with request params.
                // There is no request params implementation for GET request method in Json mode
                b6.a0_2 body1 = b6.a0_2.c(b6.u_2.a("application/json"), gson.toJson(formParams));

                // Add request headers
                switch (requestMethod)
                {
                    // Case order does not matter because each case ends in break.
                    default:
                        // Assign a request body
                        builder.e(url);
                        String[] headerHolder3 = headerBuilder1.a.toArray(new String[headerBuilder1.a.size()]);
                        headerBuilder1 = new b6.r_2.a_2();
                        Collections.addAll(headerBuilder1.a, headerHolder3);
                        builder.c = headerBuilder1;
                        builder.c(requestMethod, body1);
                        break;

                    case "GET":
                        builder.e(url);
                        String[] headerHolder4 = headerBuilder1.a.toArray(new String[headerBuilder1.a.size()]);
                        headerBuilder1 = new b6.r_2.a_2();
                        Collections.addAll(headerBuilder1.a, headerHolder4);
                        builder.c = headerBuilder1;
                        builder.c("GET", null);
                        break;
                }
            }
            // Build request object
            b6.y_2 request = builder.a();

            // Get OkHttpClient
            b6.v_2 client = holder.getClient();

            // Send request to the server and receive response
            b6.x_2 call1 = new b6.x_2(client, request, false);
            call1.e = ((b6.o_2) client.h).a;
            // The outcome arrives later through ResponseHandler, which receives the handle and
            // callback.
            call1.a(new ResponseHandler(holder, this, callback, handle));
        }
        catch (Exception e){
            // report the failure
            callback.onFailure(handle, e.getMessage());
        }

    }


    /**
     * The handle passed to request comes back in these calls, so one callback can tell requests
     * apart.
     */
    public interface ResponseCallback
    {
        void onSuccess(String handle, String response);

        /**
         * errorMessage comes from getMessage() and may be null.
         */
        void onFailure(String handle, String errorMessage);

    }


}
