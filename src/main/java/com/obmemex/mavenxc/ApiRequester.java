package com.obmemex.mavenxc;

import android.app.Activity;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import panel.ServerSetting;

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
        Request.Builder builder = new Request.Builder();
        Headers.Builder headerBuilder = new Headers.Builder();

        // Add headers to request
        if (headers.size() > 0) {
            for(Map.Entry<String, Object> entry: headers.entrySet()) {

                String name = entry.getKey();
                String value = String.valueOf(entry.getValue());

                // The builder checks the name and value and keeps the value trimmed. Only these
                // headers are copied into the request below.
                headerBuilder.add(name, value);
            }
        }

        try
        {
            if (jsonMode == 0)
            {
                switch (requestMethod)
                {
                    case "GET":
                        HttpUrl.Builder urlBuilder;
                        try
                        {
                            // Create url object from URL string.
                            // An unparseable url yields null, so newBuilder() throws; the rethrown
                            // message reaches the caller through onFailure.
                            urlBuilder = ServerSetting.parse(url).newBuilder();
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
                                urlBuilder.addQueryParameter(name, value);
                            }
                        }

                        // Assign okHTTP url builder to request url
                        builder.url(urlBuilder.build());


                        // add headers to request
                        // Each branch copies the headers collected above into the request, so it
                        // carries exactly those.
                        builder.headers(headerBuilder.build());
                        // GET is built without a body.
                        builder.method("GET", null);
                        break;

                    default:
                        FormBody.Builder formBuilder = new FormBody.Builder();

                        // append request form params
                        if (formParams.size() > 0)
                        {
                            for(Map.Entry<String, Object> entry: formParams.entrySet())
                            {
                                String name = entry.getKey();
                                String value = String.valueOf(entry.getValue());
                                formBuilder.add(name, value);
                            }
                        }

                        // Assign form values to body
                        FormBody body = formBuilder.build();
                        // The url string is used as given; in this branch no parameters are
                        // appended to it.
                        builder.url(ServerSetting.get(url));

                        // add headers to request
                        builder.headers(headerBuilder.build());
                        builder.method(requestMethod, body);
                        break;
                }

            }
            else
            {
                // Serializer for the request params
                Gson gson = new Gson();

                // Create JSON request body with request params.
                // There is no request params implementation for GET request method in Json mode
                RequestBody body = RequestBody.create(MediaType.get("application/json"), gson.toJson(formParams));

                // Add request headers
                switch (requestMethod)
                {
                    // Case order does not matter because each case ends in break.
                    default:
                        // Assign a request body
                        builder.url(ServerSetting.get(url));
                        builder.headers(headerBuilder.build());
                        builder.method(requestMethod, body);
                        break;

                    case "GET":
                        builder.url(ServerSetting.get(url));
                        builder.headers(headerBuilder.build());
                        builder.method("GET", null);
                        break;
                }
            }
            // Build request object
            Request request = builder.build();

            // Get OkHttpClient
            OkHttpClient client = holder.getClient();

            // Send request to the server and receive response
            // The outcome arrives later through ResponseHandler, which receives the handle and
            // callback.
            client.newCall(request).enqueue(new ResponseHandler(holder, this, callback, handle));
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
