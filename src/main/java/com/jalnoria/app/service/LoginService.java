/*
 * Retrofit call posting name and pwd as form fields to mallLogin; the reply is read as a UserInfo.
 */
package com.jalnoria.app.service;

import com.jalnoria.app.bean.UserInfo;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface  LoginService {
    @FormUrlEncoded
    @POST("mallLogin")
    Call<UserInfo> login(@Field("name") String userName, @Field("pwd") String pwd);
}
