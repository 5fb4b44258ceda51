/*
 * Retrofit call posting searchKey as a form field to jobSearch; the reply is read as a list of
 * jobs.
 */
package com.jalnoria.app.service;

import com.jalnoria.app.bean.JobInfo;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface JobSearchService {
    @FormUrlEncoded
    @POST("jobSearch")
    Call<List<JobInfo>> searchJob(@Field("searchKey") String searchKey);
}
