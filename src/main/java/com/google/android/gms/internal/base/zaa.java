package com.google.android.gms.internal.base;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Base class for binder proxies.
 * <p>
 * Holds the remote binder and its interface descriptor, creates request parcels
 * that carry the descriptor and sends them to the remote side.
 */
public abstract class zaa implements IInterface
{
    /**
     * The underlying Android binder object for IPC communication.
     */
    public final IBinder final_;

    /**
     * The interface descriptor written at the start of every request parcel.
     */
    public final String default_;

    /**
     * Constructs a new proxy wrapping the provided IBinder.
     *
     * @param binder The binder of the remote interface.
     * @param descriptor The interface descriptor token identifying the service.
     */
    public zaa(IBinder binder, String descriptor) {
        this.final_ = binder;
        this.default_ = descriptor;
    }

    /**
     * Returns the underlying Android binder for this proxy.
     */
    @Override
    public final IBinder asBinder() {
        return final_;
    }

    /**
     * Creates a new parcel for a request and writes the interface descriptor to it.
     *
     * @return A new Parcel instance with the interface token already written.
     */
    public final Parcel g() {
        Parcel parcel = Parcel.obtain();
        // Callers write their arguments after this token, so the descriptor must be the first
        // thing in the parcel.
        parcel.writeInterfaceToken(default_);
        return parcel;
    }

    /**
     * Performs a synchronous request-reply IPC transaction.
     * <p>
     * Sends the request parcel, waits for the reply and rethrows any remote exception.
     * Both parcels are recycled afterwards.
     *
     * @param transactionCode The binder transaction code to invoke on the remote service.
     * @param data The request parcel (will be recycled after transaction).
     * @throws RemoteException If the binder communication fails.
     */
    public final void h(int transactionCode, Parcel data) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            // Flags 0 makes the call block until the remote side replies.
            final_.transact(transactionCode, data, reply, 0);
            // Rethrows an exception the remote side wrote into the reply. The reply is recycled
            // unread, so h only suits calls with no return value.
            reply.readException();
        } finally {
            // The caller's data parcel is recycled here whether or not the call throws, so callers
            // must not use it afterwards.
            data.recycle();
            reply.recycle();
        }
    }

    /**
     * Performs a one-way IPC transaction without waiting for a reply.
     * The request parcel is recycled afterwards.
     *
     * @param transactionCode The binder transaction code to invoke on the remote service, sent with FLAG_ONEWAY (1).
     * @param data The request parcel (will be recycled after transaction).
     * @throws RemoteException If the binder communication fails.
     */
    public final void i(int transactionCode, Parcel data) throws RemoteException {
        try {
            // There is no reply parcel, so the call returns without waiting and the remote side
            // can send nothing back.
            final_.transact(transactionCode, data, null, 1);
        } finally {
            data.recycle();
        }
    }
}
