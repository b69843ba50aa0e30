package com.vallelio.moamaochistan.Network;

import java.util.Map;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface APIInterface {

    /**
     * GET on the validation URL; the body is JSON with a boolean "is_valid".
     */
    @GET
    Call<ResponseBody> checkValidation(@Url String url);

    /**
     * Form POST of the request fields (pc1, tn, avc, avn, s) plus "package_name" to the ad-config
     * URL; the body is the ad-config JSON.
     */
    @FormUrlEncoded
    @POST
    Call<ResponseBody> getAdInfo(@Url String url, @FieldMap Map<String, String> fields,
                                 @Field("package_name") String packageName);
}
