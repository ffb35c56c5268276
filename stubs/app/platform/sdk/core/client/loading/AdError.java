package app.platform.sdk.core.client.loading;

/**
 * Part of the Google Mobile Ads stand-in (play-services-ads 19.x, not served; these are the SDK's
 * internal names): why a load failed. The code only prints it.
 */
public class AdError {
    public final int code;
    public final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return "AdError(code=" + code + ", message=" + message + ")";
    }
}
