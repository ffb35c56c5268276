package app.media.result;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

/**
 * Receives results sent back through Binder IPC
 *
 * 通过Binder IPC接收结果
 */
@SuppressLint("BanParcelableUsage")
public class ResultReceiver implements Parcelable {

    /**
     * Whether results are delivered locally instead of through {@link #binder}.
     *
     * 结果是否在本地交付而不是通过 {@link #binder}
     */
    public final boolean handlerUsed;
    /**
     * When this is null, results run on the thread that delivers them.
     */
    public final Handler handler;

    /**
     * Binder results are sent through, or the local stub written to a parcel.
     *
     * 发送结果所用的Binder，或写入Parcel的本地Stub.
     */
    public RemoteResultReceiver binder;

    /**
     * Called when a result is delivered locally. Does nothing by default.
     *
     * 在本地交付结果时调用. 默认不做任何事.
     *
     * @param resultCode The result code as passed by the sender.
     *
     * @param resultData The data as passed by the sender.
     */
    public void onReceiveResult(int resultCode, Bundle resultData) {
    }

    /**
     * Delivers the result locally, posting it to {@link #handler} if there is one,
     * or otherwise forwards it over {@link #binder}. Remote errors are ignored.
     *
     * 在本地交付结果（如有{@link #handler}则投递到其上），否则通过{@link #binder}转发. 远程错误被忽略.
     *
     * @param resultCode The result code to deliver
     *
     * @param resultData Any additional data for the receiver.
     */
    public void send(int resultCode, Bundle resultData) {
        // The local path never looks at binder, even if writeToParcel has already set it.
        if (handlerUsed) {
            Handler handler = this.handler;
            if (handler != null) {
                handler.post(new ReceiveRunnable(resultCode, resultData));
            }
            else onReceiveResult(resultCode, resultData);
            return;
        }

        // binder is read once into a local, because writeToParcel can assign it under the lock
        // while this runs.
        RemoteResultReceiver binder = this.binder;
        if (binder != null) {
            try {
                // A RemoteException drops the result silently and the caller is not told.
                binder.send(resultCode, resultData);
            } catch (RemoteException e) {
            }
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The lock ensures concurrent writes create only one stub, so every parcel carries the
        // same binder.
        synchronized (this) {
            if (binder == null) {
                // This receiver has no remote binder, so a local stub is made. Results sent to it
                // come back through BinderStub.send.
                binder = new BinderStub();
            }
            out.writeStrongBinder(binder.asBinder());
        }
    }

    /**
     * Runnable delivering the result to the receiver
     *
     * 将结果发送给接收者的Runnable
     */
    public class ReceiveRunnable implements Runnable {

        public final int resultCode;
        public final Bundle resultData;

        public ReceiveRunnable(int resultCode, Bundle resultData) {
            this.resultCode = resultCode;
            this.resultData = resultData;
        }

        @Override
        public void run() {
            onReceiveResult(resultCode, resultData);
        }
    }

    public class BinderStub extends RemoteResultReceiver.Stub {

        @Override
        public void send(int resultCode, Bundle resultData) {
            Handler handler = ResultReceiver.this.handler;
            if (handler != null) handler.post(new ReceiveRunnable(resultCode, resultData));
            else onReceiveResult(resultCode, resultData);
        }
    }

    public static final Parcelable.Creator<ResultReceiver> CREATOR = new Parcelable.Creator<ResultReceiver>() {

        @Override
        public ResultReceiver createFromParcel(Parcel in) {
            return new ResultReceiver(in);
        }

        @Override
        public ResultReceiver[] newArray(int size) {
            return new ResultReceiver[size];
        }
    };

    public ResultReceiver(Parcel in) {
        // A copy read from a parcel is never local, so send always forwards over binder.
        handlerUsed = false;
        handler = null;
        binder = RemoteResultReceiver.Stub.asInterface(in.readStrongBinder());
    }
}
