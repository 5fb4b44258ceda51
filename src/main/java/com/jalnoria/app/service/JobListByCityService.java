/*
 * Retrofit call posting city as a form field to jobList, answered with a list of jobs.
 */
package com.jalnoria.app.service;

import com.jalnoria.app.bean.JobInfo;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface JobListByCityService {
    @FormUrlEncoded
    @POST("jobList")
    Call<List<JobInfo>> selectJob(@Field("city") String city);
}
