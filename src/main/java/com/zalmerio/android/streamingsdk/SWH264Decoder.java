/*
 * Acts as the Java side of a native H.264 decoder. The constructor sizes a direct input buffer and
 * hands native code a weak reference. start passes the frame size. decode copies each frame into
 * the shared buffer and then passes only its length to native code.
 */
package com.zalmerio.android.streamingsdk;

import java.lang.ref.WeakReference;
import java.nio.Buffer;
import java.nio.ByteBuffer;

public class SWH264Decoder {

    public static final String TAG = "SWH264Decoder-java";

	private int     mNativeContext;
    private int     mWidth;
    private int     mHeight;
    private ByteBuffer mInputBuffer;

    public SWH264Decoder(int width, int height) {
        mWidth = width;
        mHeight= height;
        
        // The buffer is sized for one YUV 4:2:0 frame, for example 640x480 gives 460800 bytes.
        // Data longer than that makes put throw BufferOverflowException.
        mInputBuffer = ByteBuffer.allocateDirect(width * height * 3 / 2);

        native_setup(new WeakReference<SWH264Decoder>(this));
    }

	public void start() {
		_start(mWidth, mHeight);
	}

	public boolean decode(byte[] data) {
        ((Buffer) mInputBuffer).rewind();
        // Rewinding first makes each frame start at position zero and overwrite the previous one.
        mInputBuffer.put(data);

		return _decode(data.length);
	}

	@Override
    protected void finalize() throws Throwable {
		super.finalize();
		native_finalize();
    }

	public void release() {
		_release();
	}

	private native void native_setup(Object weak_this);
    private native void native_finalize();

	public native void _start(int width, int height);
	public native boolean _decode(int len);
	public native void stop();
	private native void _release();
	public native void setYUV(int y_stride, int u_stride, int v_stride);

	private static native void native_init();

	static {
		// The library must be loaded before native_init, since native methods cannot run until it
		// is loaded.
		StreamingSDK.load();
		native_init();
	}
}
