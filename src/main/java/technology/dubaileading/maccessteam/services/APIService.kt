/*
 * Declares the Retrofit endpoints of the kiosk backend and builds the client that calls them. Each
 * method returns a Call that the caller must still execute or enqueue. Calls that need
 * authorization take the Authorization header value as a plain string, which is sent exactly as
 * the caller passes it. Factory.create() wires OkHttp with 200-second timeouts, a logging
 * interceptor switched off, lenient Gson, and a base URL taken from BuildConfig.HOST.
 */
package technology.dubaileading.maccessteam.services

import com.google.gson.GsonBuilder
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import technology.dubaileading.maccessteam.BuildConfig
import technology.dubaileading.maccessteam.views.admin_login.model.AdminLoginRequestModel
import technology.dubaileading.maccessteam.views.admin_login.model.AdminLoginResponseModel
import technology.dubaileading.maccessteam.views.employee_manager.model.EmployeesResponseModel
import technology.dubaileading.maccessteam.views.main.model.SyncAttendanceResponseModel
import technology.dubaileading.maccessteam.views.main.model.device_log_ids.DeviceLogIdsRequestModel
import technology.dubaileading.maccessteam.views.main.model.device_log_ids.DeviceLogIdsResponseModel
import technology.dubaileading.maccessteam.views.register.model.RegisterDeviceRequestModel
import technology.dubaileading.maccessteam.views.register.model.RegisterDeviceResponseModel
import technology.dubaileading.maccessteam.views.select_project.model.ProjectsResponseModel
import java.util.concurrent.TimeUnit

interface APIService {

    @POST("admin/login")
    fun adminLogin(@Body body: AdminLoginRequestModel): Call<AdminLoginResponseModel>

    @GET("kiosk/projectList")
    fun projects(
    @Header("Authorization") token: String,
    ): Call<ProjectsResponseModel>

    @POST("kiosk/deviceRegister")
    fun registerDevice(@Body body: RegisterDeviceRequestModel): Call<RegisterDeviceResponseModel>

    /**
     * Although this is a POST, it sends no body, only the Authorization header.
     */
    @POST("kiosk/employees")
    fun employees(
    @Header("Authorization") token: String,
    ): Call<EmployeesResponseModel>

    @POST("kiosk/listDevicelogids")
    fun deviceLogsList(
        @Header("Authorization")token: String,
        @Body body: DeviceLogIdsRequestModel
    ): Call<DeviceLogIdsResponseModel>

    /**
     * Gson does not touch the RequestBody; it is sent as built, so the caller sets the content
     * type and encoding.
     */
    @POST("kiosk/syncAttendance")
    fun syncAttendance(
        @Header("Authorization") token: String,
        @Body params: RequestBody
    ): Call<SyncAttendanceResponseModel>

    object Factory {
        fun create(): APIService {

            val logging = HttpLoggingInterceptor()
            // At NONE the interceptor logs nothing. Raising the level would write request and
            // response details, including the Authorization header, to the log.
            logging.level = HttpLoggingInterceptor.Level.NONE

            // Lenient mode lets Gson accept JSON that strict parsing would reject, such as
            // unquoted names.
            val gson = GsonBuilder()
                .setLenient()
                .create()
            val okHttpClient = OkHttpClient.Builder()
                .readTimeout(200, TimeUnit.SECONDS)
                .writeTimeout(200, TimeUnit.SECONDS)
                .connectTimeout(200, TimeUnit.SECONDS)
                .addInterceptor(logging)
                .build()
            // Retrofit tries converters in the order they were added. Scalars handles only String
            // and primitive types, so every model class falls through to Gson. Retrofit requires
            // the base URL to end in a slash.
            val retrofit = Retrofit.Builder()
                .baseUrl(BuildConfig.HOST)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(okHttpClient)
                .build()
            // Each call to create() builds a new OkHttpClient and Retrofit instance.
            return retrofit.create(APIService::class.java)
        }
    }

}
