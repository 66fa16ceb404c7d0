/*
 * Static helper that posts upload requests through one shared AsyncHttpClient. postVcard and
 * postText each append the given suffix to a fixed vCard or text-share endpoint. They then hand
 * the params and response handler to the client's asynchronous post.
 */
package com.dalvevo.nfcshareport.main;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

/**
 * 创建异步HTTP POST上传请求的客户端
 */
public class UploadClient {
    /**
     * Created once when the class loads, and shared by both post methods.
     */
    private static AsyncHttpClient httpClient = new AsyncHttpClient();

    /**
     * 电子名片上传地址
     */
    private static String buildVcardUrl(String paramString) {
        // Plain concatenation: the suffix is appended as given, so any query part must already be
        // encoded, and a null suffix becomes the text "null".
        return "https://cloud.vendor.example/api/vcf/upload.do" + paramString;
    }

    public static void postVcard(String paramString, RequestParams params, AsyncHttpResponseHandler paramAsyncHttpResponseHandler) {
        // Returns at once; the outcome arrives later through the handler's callbacks.
        httpClient.post(buildVcardUrl(paramString), params, paramAsyncHttpResponseHandler);
    }

    /**
     * 文本分享上传地址
     */
    private static String buildTextUrl(String paramString) {
        return "https://cloud.vendor.example/api/nfctextshare/upload.do" + paramString;
    }

    public static void postText(String paramString, RequestParams params, AsyncHttpResponseHandler paramAsyncHttpResponseHandler) {
        // Same as postVcard but aimed at the text-share endpoint, with the result delivered to the
        // handler.
        httpClient.post(buildTextUrl(paramString), params, paramAsyncHttpResponseHandler);
    }
}
