/*
 * Declares the Retrofit calls to the server, relative to the base URL that apiClient sets. They
 * page the video feed, list and add comments, count shares and views, read and follow users,
 * register a name, and add or remove each of six reactions on a video. GET calls carry their
 * values in the query or the path. POST calls send form-encoded fields. Each method returns a Call
 * that does nothing until execute or enqueue runs it.
 */
package com.solmebex.tiktalk.api;

import com.solmebex.tiktalk.model.ApiResponse;
import com.solmebex.tiktalk.model.Comment;
import com.solmebex.tiktalk.model.Status;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface apiRest {
    /**
     * page, order and language go into the query string, and Retrofit leaves out any of them
     * passed as null, so the server then falls back to its own default.
     */
    @GET("video/all")
    Call<List<Status>> getAllVideoOnly(@Query("page") Integer page, @Query("order") String order, @Query("language") String language);

    @GET("comment/list/{id}")
    Call<List<Comment>> getComments(@Path("id") Integer id);

    @FormUrlEncoded
    @POST("comment/add")
    Call<ApiResponse> addCommentImage(@Field("user") String user, @Field("id") Integer id, @Field("comment") String comment);

    @FormUrlEncoded
    @POST("video/add/share")
    Call<Integer> addShare(@Field("id") Integer id, @Field("user") Integer user, @Field("key") String key);

    @FormUrlEncoded
    @POST("video/add/view")
    Call<Integer> addView(@Field("id") Integer id, @Field("user") Integer user, @Field("key") String key, @Field("ad") String ad);

    @GET("user/get/{user}/{me}")
    Call<ApiResponse> getUser(@Path("user") Integer user, @Path("me") Integer me);

    @FormUrlEncoded
    @POST("user/follow")
    Call<ApiResponse> follow(@Field("user") Integer user, @Field("follower") Integer follower, @Field("key") String key);

    @FormUrlEncoded
    @POST("user/register")
    Call<ApiResponse> register(@Field("name") String name);

    /**
     * Each reaction has its own add and delete route, like and love through woow. Every call sends
     * only the video id and reads back an Integer body.
     */
    @FormUrlEncoded
    @POST("video/add/like")
    Call<Integer> imageAddLike(@Field("id") Integer id);

    @FormUrlEncoded
    @POST("video/add/love")
    Call<Integer> imageAddLove(@Field("id") Integer id);

    @FormUrlEncoded
    @POST("video/add/sad")
    Call<Integer> imageAddSad(@Field("id") Integer id);

    @FormUrlEncoded
    @POST("video/add/angry")
    Call<Integer> imageAddAngry(@Field("id") Integer id);

    @FormUrlEncoded
    @POST("video/add/haha")
    Call<Integer> imageAddHaha(@Field("id") Integer id);

    @FormUrlEncoded
    @POST("video/add/woow")
    Call<Integer> imageAddWoow(@Field("id") Integer id);

    @FormUrlEncoded
    @POST("video/delete/like")
    Call<Integer> imageDeleteLike(@Field("id") Integer id);

    @FormUrlEncoded
    @POST("video/delete/love")
    Call<Integer> imageDeleteLove(@Field("id") Integer id);

    @FormUrlEncoded
    @POST("video/delete/sad")
    Call<Integer> imageDeleteSad(@Field("id") Integer id);

    @FormUrlEncoded
    @POST("video/delete/angry")
    Call<Integer> imageDeleteAngry(@Field("id") Integer id);

    @FormUrlEncoded
    @POST("video/delete/haha")
    Call<Integer> imageDeleteHaha(@Field("id") Integer id);

    @FormUrlEncoded
    @POST("video/delete/woow")
    Call<Integer> imageDeleteWoow(@Field("id") Integer id);
}
