package com.zalmerio.android.streamingsdk;

/**
 * Callbacks arrive on the main thread through PushEventHandler. The String overload is used only
 * when the event carries a non-empty text parameter.
 */
public interface PushEventListener {
    //信息回调
	int  MSG_NETWORK_TYPE = 200;    	//网络接口信息
	int  MSG_LOG_CONTENT  = 201;        //日志内容
    /**
     * 202-205 share values with PlayEventListener's play codes, so an event number means something
     * only together with the listener it reached.
     */
    int  MSG_CPU_USAGE            = 202;   //当前CPU占用
    int  MSG_TEMPERATURE          = 203;   //设备温度
    int  MSG_BATTERY_ENERGY_IMPACT= 204;   //当前耗电量（单位：毫瓦时/单位时间）
    int  MSG_MEMORY_USAGE         = 205;   //内存使用
    int  MSG_PACKAGE_LOSS_MS      = 206;   //当前丢包
    int  MSG_FRAMES_PER_SECOND    = 207;   //帧率
    int  MSG_STREAMING_BITRATE    = 208;   //视频码率
    int  MSG_STREAMING_ABNORMAL_STATUS = 209; //问题 0=无异常，1=一般异常，2=部分异常，3=全部异常
    int  MSG_STREAMING_FLUENCY_STATUS = 210;  //流畅 0=非常流畅，1=比较流畅，2=一般流畅，3=不流畅
    int  MSG_STREAMING_RECONNECT_CNT = 211;   //重连次数
    int  MSG_STREAMING_LOSS_RATIO = 212;      //丢包率千分比
    int  MSG_STREAMING_SERVER_ADDRESS = 213;  //服务器地址
    int  MSG_STREAMING_SERVER_TTL = 214;      //TTL
    int  MSG_STREAMING_SERVER_DELAY = 215;    //延迟
    int  MSG_STREAMING_VQUEUE_MS = 216;       //视频缓冲长度
    int  MSG_STREAMING_AQUEUE_MS = 217;       //音频缓冲长度
    int  MSG_STREAMING_RESTARTING = 218;      //当前入口推流路数
    int  MSG_STREAMING_REAL_BITRATE = 219;    //实际码率 bit-per-second

    /**
     * UNAVAILABLE and UNKNOWN are separate values, although both are described as unknown.
     */
    int NETWORK_CLASS_UNAVAILABLE = -1;  //未知
    int NETWORK_CLASS_UNKNOWN = 0;       //未知
    int NETWORK_CLASS_2G = 1;            //2G
    int NETWORK_CLASS_3G = 2;            //3G
    int NETWORK_CLASS_4G = 3;            //4G
    int NETWORK_CLASS_WIFI = 4;          //WIFI

    //后台通知的直播事件错误码
    int STREAMING_PUSH_NORMAL =        0;      //正常
    /**
     * 0-3 grade push speed from normal to very slow. 4 is a separate blocking report, not a
     * further step.
     */
    int STREAMING_PUSH_SLOW =          1;      //慢
    int STREAMING_PUSH_SLOWER =        2;      //更慢
    int STREAMING_PUSH_VERYSLOW =      3;      //很慢
    //上报还是继续 1: 网络断开情况下 ，2： 修改bitrate
    int STREAMING_PUSH_BLOCKING =      4;      //上报阻塞，BGM提示

    /**
     * 101-109 are connection events, kept apart from the 200-219 statistics messages and the 0-4
     * speed levels.
     */
    int STREAMING_PUSH_CONNECTING =    101;    //推流连接中
    int STREAMING_PUSH_OK =            102;    //推流连接成功
    int STREAMING_PUSH_ERROR =         103;    //推流连接失败
    int STREAMING_NO_NETWORK =         104;    //推流时无网
    int STREAMING_BAD_NETWORK =        105;    //推流时网络状况差
    int STREAMING_RECONNECT =          106;    //重连
    int STREAMING_WRONG_URL =          107;    //推流地址错误
    int STREAMING_SETBITRATE =         108;    //设置推流码率,用于纯音频，无视频。
    int NETWORK_DIAGNO_DONE =          109;    //网络诊断结果回调

    //应用层用到的直播事件错误由此开始
    int STREAMING_REPUSH_ONRESUME =    301;

	void onPushEvent(int event, long param);
	void onPushEvent(int event, String param);
}
