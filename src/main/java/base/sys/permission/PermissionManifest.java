/*
 * Groups Android runtime permissions by app feature. Each constant holds the list of permission
 * strings that its feature needs. getContent supplies the rationale text shown when a group is
 * requested, by picking a string resource for the group and formatting the app name into it.
 */
package base.sys.permission;

import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.RECORD_AUDIO;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import base.common.utils.ResourceUtils;

import com.lanvalix.R;

import core.app.config.AppConfig;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

/**
 * 权限分组
 */
public enum PermissionManifest implements Serializable {


    // 图片，视频等保存
    SAVE(Arrays.asList(WRITE_EXTERNAL_STORAGE)),

    // 读取文件
    STORAGE(Arrays.asList(READ_EXTERNAL_STORAGE)),

    // 扫码
    SCRN(Arrays.asList(CAMERA)),

    // 保存截图，相机
    CAPTURE_CAMERA(Arrays.asList(READ_EXTERNAL_STORAGE, CAMERA)),

    // 相册
    PHOTO_SELECT(Arrays.asList(READ_EXTERNAL_STORAGE)),

    // 直播添加本地音频
    LIVE_LOCAL_MUSIC(Arrays.asList(READ_EXTERNAL_STORAGE)),


	// 定位
	LOCATION(Arrays.asList(ACCESS_FINE_LOCATION)),

    // 开播
    LIVESTART(Arrays.asList(RECORD_AUDIO, CAMERA)),

    // 聊天av录制
    AV_CALL(Arrays.asList(RECORD_AUDIO, CAMERA)),

    // 语音录制
    AUDIO(Arrays.asList(RECORD_AUDIO)),

    VOICE_RECORD(Arrays.asList(RECORD_AUDIO, READ_EXTERNAL_STORAGE)),

    VIDEO_RECORD(Arrays.asList(RECORD_AUDIO, CAMERA, READ_EXTERNAL_STORAGE)),

	;
	/**
	 * The lists are built with Arrays.asList, so they are fixed-size: entries can be replaced but
	 * not added or removed.
	 */
	public final List<String> permissions;

	PermissionManifest(List<String> permissions) {
		this.permissions = permissions;
	}

    /**
     * Groups with no branch here, namely AUDIO and AV_CALL, get the generic "<app name> need
     * permissions" text, and so does a null argument. STORAGE and SAVE share one message.
     * Comparing with == works for enum constants and needs no null check on the argument.
     */
    public static String getContent(PermissionManifest manifest) {
        String appName= AppConfig.getAppName();
        String content =appName+" need permissions";

        if(STORAGE==manifest||SAVE==manifest){
            content= ResourceUtils.formatString(R.string.permission_request_storage_save_dis,appName);
        }else if(VIDEO_RECORD==manifest){
            content= ResourceUtils.formatString(R.string.permission_request_video_dis,appName);
        }else if(SCRN==manifest){
            content= ResourceUtils.formatString(R.string.permission_request_camera_scan_dis,appName);
        }else if(VOICE_RECORD==manifest){
            content= ResourceUtils.formatString(R.string.permission_request_microphone_dis,appName);
        }else if(PHOTO_SELECT==manifest){
            content= ResourceUtils.formatString(R.string.string_permission_storage,appName);
        }else if(CAPTURE_CAMERA==manifest){
            content= ResourceUtils.formatString(R.string.input_panel_permission_camera,appName);
        }else if(LOCATION==manifest){
            content= ResourceUtils.formatString(R.string.permission_request_location_dis,appName);
        }else if(LIVESTART ==manifest){
            content= ResourceUtils.formatString(R.string.permission_request_av_dis,appName);
        }else if(LIVE_LOCAL_MUSIC ==manifest){
            content= ResourceUtils.formatString(R.string.string_live_music_permission_content,appName);
        }
        return content;
    }

}
