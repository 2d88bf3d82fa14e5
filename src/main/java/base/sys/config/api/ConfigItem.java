package base.sys.config.api;

import android.content.Context;

import com.zalmerio.android.R;

/**
 * The server addresses the app starts with: the HTTP API host and the socket server. They come
 * from the app's settings (res/values/base-http.xml), which point at the backend.
 */
public class ConfigItem {
    final Context context;
    final String apiHost;
    final String nioIp;
    final int nioPort;

    public ConfigItem(Context context) {
        this.context = context.getApplicationContext();
        this.apiHost = context.getString(R.string.server_api_host);
        this.nioIp = context.getString(R.string.server_nio_ip);
        this.nioPort = context.getResources().getInteger(R.integer.server_nio_port);
    }
}
