/*
 * Describes the server endpoints as a Retrofit service; RetrofitClient turns it into a live
 * implementation whose calls return RxJava Observables of Gson-parsed beans. Most calls are form
 * posts built from a string map, where each entry becomes one form field; the multipart calls send
 * each RequestBody in the map as a part named by its key, plus any file parts. Relative paths are
 * resolved against the client's base URL and are sent exactly as written, mixed letter case
 * included. downloadApp instead takes a complete URL and returns the raw body.
 */
package com.torvalor.szhy.net;

import io.reactivex.Observable;

import com.torvalor.szhy.bean.BaseBean;
import com.torvalor.szhy.bean.BillBean;
import com.torvalor.szhy.bean.BillWayBean;
import com.torvalor.szhy.bean.CarBean;
import com.torvalor.szhy.bean.CarParamBean;
import com.torvalor.szhy.bean.ChangeHPBean;
import com.torvalor.szhy.bean.ChangeOldPhoneBean;
import com.torvalor.szhy.bean.ChangeStatusBean;
import com.torvalor.szhy.bean.CheckUpdateBean;
import com.torvalor.szhy.bean.ConditionBean;
import com.torvalor.szhy.bean.CustomBean;
import com.torvalor.szhy.bean.FirstOrderBean;
import com.torvalor.szhy.bean.HomeBean;
import com.torvalor.szhy.bean.LeaveParamBean;
import com.torvalor.szhy.bean.LoginBean;
import com.torvalor.szhy.bean.MsgBean;
import com.torvalor.szhy.bean.MyBalanceBean;
import com.torvalor.szhy.bean.OperationBean;
import com.torvalor.szhy.bean.QueryOrderBean;
import com.torvalor.szhy.bean.RegisterBean;
import com.torvalor.szhy.bean.SendCodeBean;
import com.torvalor.szhy.bean.SexBean;
import com.torvalor.szhy.bean.TaskBean;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * Nothing is sent until an Observable is subscribed; each subscription performs one request and
 * emits a single parsed response, or an error such as an HttpException for a non-2xx status. In
 * commitWarn the list parts carry their own names, since the annotation gives none. getBillWay and
 * requestTask both parse into TaskBean. downloadApp is marked streaming, so Retrofit hands over
 * the ResponseBody without reading it first; DownloadCallback.writeBodyToFile copies it to disk
 * chunk by chunk, and the body must be consumed or closed by whoever receives it.
 */
public interface NetApi {

    //登录接口
    @POST("common/login/login")
    @FormUrlEncoded
    Observable<LoginBean> login(@FieldMap Map<String, String> map);

    //注册接口
    @POST("common/register/register")
    @FormUrlEncoded
    Observable<RegisterBean> register(@FieldMap Map<String, String> map);

    //发送验证码接口
    @POST("common/register/sendCode")
    @FormUrlEncoded
    Observable<SendCodeBean> sendCode(@FieldMap Map<String, String> map);

    //我的订单接口
    @POST("api/driverOrder/myOrders")
    @FormUrlEncoded
    Observable<TaskBean> getBillWay(@FieldMap Map<String, String> map);

    //修改密码接口
    @POST("common/Login/changePass")
    @FormUrlEncoded
    Observable<BaseBean> changePassword(@FieldMap Map<String, String> map);

    //首页数据加载接口
    @POST("api/driver/index")
    @FormUrlEncoded
    Observable<HomeBean> loadData(@FieldMap Map<String, String> map);

    //切换司机状态接口
    @POST("api/driver/changeDriverState")
    @FormUrlEncoded
    Observable<BaseBean> switchStatus(@FieldMap Map<String, String> map);

    //请假接口
    @POST("api/driver/leave")
    @FormUrlEncoded
    Observable<BaseBean> leave(@FieldMap Map<String, String> map);

    //提交报警信息接口
    @POST("api/driver/roadWarn")
    @Multipart
    Observable<BaseBean> commitWarn(@PartMap Map<String, RequestBody> map, @Part List<MultipartBody.Part> list);

    //查询区域接口
    @POST("api/driverorder/getArea")
    @FormUrlEncoded
    Observable<ConditionBean> requestCondition(@FieldMap Map<String, String> map);

    //查询运单接口
    @POST("api/driver/waybill")
    @FormUrlEncoded
    Observable<BillWayBean> requestBillWayData(@FieldMap Map<String, String> map);

    //消息查询接口
    @POST("api/System/getMessage")
    @FormUrlEncoded
    Observable<MsgBean> requestMsg(@FieldMap Map<String, String> map);

    //请假参数查询接口
    @POST("api/driver/getLeaveType")
    @FormUrlEncoded
    Observable<LeaveParamBean> leaveParam(@FieldMap Map<String, String> map);

    //查询我的车辆接口
    @POST("api/driver/myCar")
    @FormUrlEncoded
    Observable<CarBean> requestMyCarList(@FieldMap Map<String, String> map);

    //修改头像接口
    @POST("Api/Person/changePhoto")
    @Multipart
    Observable<ChangeHPBean> changeImg(@PartMap Map<String, RequestBody> map, @Part MultipartBody.Part file);

    //修改名称接口
    @POST("api/person/changeName")
    @FormUrlEncoded
    Observable<BaseBean> changeName(@FieldMap Map<String, String> map);

    //修改性别接口
    @POST("api/Person/changeSex")
    @FormUrlEncoded
    Observable<SexBean> changeSex(@FieldMap Map<String, String> map);

    //校验旧手机号接口
    @POST("api/person/checkOldMobile")
    @FormUrlEncoded
    Observable<ChangeOldPhoneBean> checkOldPhone(@FieldMap Map<String, String> map);

    //提交新手机号码接口
    @POST("api/person/changeMobile")
    @FormUrlEncoded
    Observable<BaseBean> changePhone(@FieldMap Map<String, String> map);

    //获取车辆类型接口
    @POST("api/driver/getCarClass")
    @FormUrlEncoded
    Observable<CarParamBean> carCompleteParam(@FieldMap Map<String, String> map);

    //提交车辆信息接口
    @POST("api/driver/addCar")
    @Multipart
    Observable<BaseBean> carComplete(@PartMap Map<String, RequestBody> map);

    //提交司机申请接口
    @POST("api/driver/applyDriver")
    @Multipart
    Observable<BaseBean> driverComplete(@PartMap Map<String, RequestBody> map);

    //查询首月订单接口
    @POST("api/driverorder/getFirstMonth")
    @FormUrlEncoded
    Observable<FirstOrderBean> requestFirstOrder(@FieldMap Map<String, String> map);

    //查询订单列表接口
    @POST("api/driverorder/OrderList")
    @FormUrlEncoded
    Observable<QueryOrderBean> requestOrder(@FieldMap Map<String, String> map);

    //订单状态操作接口
    @POST("api/Driverorder/changeOrderState")
    @FormUrlEncoded
    Observable<OperationBean> requestOperation(@FieldMap Map<String, String> map);

    //查询客服信息接口
    @POST("api/System/server")
    @FormUrlEncoded
    Observable<CustomBean> requestCustom(@FieldMap Map<String, String> map);

    //查询我的余额接口
    @POST("api/driver/wallet")
    @FormUrlEncoded
    Observable<MyBalanceBean> requestMyBalance(@FieldMap Map<String, String> map);

    //查询我的账单接口
    @POST("api/driver/bill")
    @FormUrlEncoded
    Observable<BillBean> requestMyBill(@FieldMap Map<String, String> map);

    //查询任务信息接口
    @POST("api/driverorder/myMission")
    @FormUrlEncoded
    Observable<TaskBean> requestTask(@FieldMap Map<String, String> map);

    //切换车辆接口
    @POST("api/Driver/choseCar")
    @FormUrlEncoded
    Observable<BaseBean> setDefaultCar(@FieldMap Map<String, String> map);

    //删除车辆接口
    @POST("api/Driver/delCar")
    @FormUrlEncoded
    Observable<BaseBean> deleteCar(@FieldMap Map<String, String> map);

    //提交救援接口
    @POST("api/driver/rescue")
    @FormUrlEncoded
    Observable<BaseBean> commitRescue(@FieldMap Map<String, String> map);

    //查询订单详情接口
    @POST("api/driverorder/orderInfo")
    @FormUrlEncoded
    Observable<BaseBean> orderDetail(@FieldMap Map<String, String> map);

    //提交取消订单接口
    @POST("api/driverorder/cancelOrder")
    @FormUrlEncoded
    Observable<BaseBean> cancelOrder(@FieldMap Map<String, String> map);

    //修改订单状态接口
    @POST("api/Driverorder/changeOrderStatus")
    @FormUrlEncoded
    Observable<ChangeStatusBean> changeOrderStatus(@FieldMap Map<String, String> map);

    //检查更新接口
    @POST("api/System/checkUpdate")
    @FormUrlEncoded
    Observable<CheckUpdateBean> checkUpdate(@FieldMap Map<String, String> map);

    //提交申诉接口
    @POST("api/appeal/agreement")
    @FormUrlEncoded
    Observable<BaseBean> commitSuggest(@FieldMap Map<String, String> map);

    //下载app接口
    @Streaming
    @GET
    Observable<ResponseBody> downloadApp(@Url String url);


}
