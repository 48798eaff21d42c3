/*
 * Binder client for a remote device identifier service. asInterface returns the binder's
 * in-process object when one is registered under the descriptor string, and otherwise wraps the
 * binder in a Proxy. Each Proxy call writes that descriptor as the interface token, sends one
 * transaction and reads the reply.
 */
package app.deviceid.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface DeviceIdInterface extends IInterface {

    String getDeviceId() throws RemoteException;
    boolean isSupported() throws RemoteException;

    abstract class Stub extends Binder implements DeviceIdInterface {

        public static DeviceIdInterface asInterface(IBinder iBinder) {
            if (iBinder == null) return null;

            // A local interface exists only when the service runs in this process; the instanceof
            // check keeps out an unrelated type registered under the same descriptor.
            IInterface anInterface = iBinder.queryLocalInterface("com.zui.deviceidservice.IDeviceidInterface");
            if (anInterface != null && anInterface instanceof DeviceIdInterface) {
                return (DeviceIdInterface) anInterface;
            } else {
                return new Proxy(iBinder);
            }
        }

        public static class Proxy implements DeviceIdInterface {

            public IBinder remote;

            public Proxy(IBinder iBinder) {
                remote = iBinder;
            }

            @Override
            public String getDeviceId() throws RemoteException {
                Parcel parcel1 = Parcel.obtain();
                Parcel parcel2 = Parcel.obtain();

                String string = null;
                try {
                    parcel1.writeInterfaceToken("com.zui.deviceidservice.IDeviceidInterface");
                    // Code 1 selects the identifier call, and flag 0 makes it a blocking two-way
                    // call.
                    remote.transact(1, parcel1, parcel2, 0);
                    // Rethrows any exception the service wrote into the reply before the result is
                    // read.
                    parcel2.readException();
                    string = parcel2.readString();
                } finally {
                    // Both parcels return to the pool even when transact or a read throws.
                    parcel2.recycle();
                    parcel1.recycle();
                }
                return string;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public boolean isSupported() throws RemoteException {
                Parcel parcel1 = Parcel.obtain();
                Parcel parcel2 = Parcel.obtain();

                boolean isSupported = false;
                try {
                    parcel1.writeInterfaceToken("com.zui.deviceidservice.IDeviceidInterface");
                    remote.transact(3, parcel1, parcel2, 0);
                    parcel2.readException();
                    // The flag arrives as an int, and any nonzero value counts as supported.
                    isSupported = parcel2.readInt() != 0;
                } finally {
                    parcel2.recycle();
                    parcel1.recycle();
                }
                return isSupported;
            }

        }

    }

}
