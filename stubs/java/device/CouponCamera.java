package device;

/**
 * Stand-in for the device camera that reads a coupon's QR code (the camera is a device, not
 * rebuilt here): whoever drives the app, a test or the start run, holds a code in front of it with
 * show(), and the screen that opened it gets the code as a scanner would hand it on.
 */
public final class CouponCamera {

    public interface OnCodeRead {
        void onCodeRead(String code);
    }

    private static OnCodeRead reader;

    private CouponCamera() {
    }

    public static void open(OnCodeRead onCodeRead) {
        reader = onCodeRead;
    }

    public static void close(OnCodeRead onCodeRead) {
        if (reader == onCodeRead) reader = null;
    }

    /** The camera sees the code; false when no screen has it open. */
    public static boolean show(String code) {
        if (reader == null) return false;
        reader.onCodeRead(code);
        return true;
    }
}
