/*
 * Wraps a standalone Push.Data for Android Parcel transport, using the same layout as the nested
 * Data inside the Push wrapper: a -1/1 presence marker, then shipmentId as a long, the command as
 * its enum name string, and content. writeToParcel and the Parcel constructor must keep this exact
 * field order, since the parcel carries no field names. CREATOR is the entry point Android uses to
 * rebuild the wrapper.
 */
package com.velterix.common.model.gcm;

import android.os.Parcel;
import android.os.Parcelable;

import com.velterix.common.model.Command;

import org.parceler.ParcelWrapper;

public class Push$Data$$Parcelable
    implements Parcelable, ParcelWrapper<com.velterix.common.model.gcm.Push.Data>
{

    /**
     * Reads the marker first; -1 means a null Data was written and no further fields follow.
     */
    public Push$Data$$Parcelable(Parcel parcel)
    {
        com.velterix.common.model.gcm.Push.Data readData;
        if(parcel.readInt() == -1)
            readData = null;
        else
            readData = readPushData(parcel);
        data = readData;
    }

    public Push$Data$$Parcelable(com.velterix.common.model.gcm.Push.Data data)
    {
        this.data = data;
    }

    public int describeContents()
    {
        return 0;
    }

    public com.velterix.common.model.gcm.Push.Data getParcel()
    {
        return data;
    }

    public void writeToParcel(Parcel parcel, int flags)
    {
        if(data == null)
        {
            parcel.writeInt(-1);
            return;
        }
        else
        {
            parcel.writeInt(1);
            writePushData(data, parcel, flags);
            return;
        }
    }

    private com.velterix.common.model.gcm.Push.Data readPushData(Parcel parcel)
    {
        com.velterix.common.model.gcm.Push.Data result = new com.velterix.common.model.gcm.Push.Data();
        result.shipmentId = parcel.readLong();
        String commandName = parcel.readString();
        Command command;
        if(commandName == null)
            command = null;
        else
            command = Enum.valueOf(Command.class, commandName);
        result.command = command;
        result.content = parcel.readString();
        return result;
    }

    private void writePushData(com.velterix.common.model.gcm.Push.Data data, Parcel parcel, int flags)
    {
        parcel.writeLong(data.shipmentId);
        Command command;
        if(data.command == null)
            command = null;
        else
            command = data.command;
        // Only a null command becomes a null string, and readPushData turns that back into null.
        parcel.writeString(command != null ? command.name() : null);
        parcel.writeString(data.content);
    }

    public static final Creator$$13 CREATOR = new Creator$$13();
    /**
     * The wrapped Data, possibly null; getParcel returns it as it is.
     */
    private com.velterix.common.model.gcm.Push.Data data;

    public static final class Creator$$13
        implements Parcelable.Creator<Push$Data$$Parcelable>
    {

        @Override
        public Push$Data$$Parcelable createFromParcel(Parcel parcel)
        {
            return new Push$Data$$Parcelable(parcel);
        }

        @Override
        public Push$Data$$Parcelable[] newArray(int size)
        {
            return new Push$Data$$Parcelable[size];
        }
    }

}
