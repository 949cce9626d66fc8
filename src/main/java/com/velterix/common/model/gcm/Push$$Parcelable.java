/*
 * Lets a Push, with its nested Data, be stored in and rebuilt from an Android Parcel through the
 * Parceler ParcelWrapper contract. writeToParcel writes an int marker (-1 for null, 1 otherwise)
 * and then the fields, and the Parcel constructor reads them back in exactly the same order: the
 * data marker, then shipmentId, the data command name and content, then the Push command name.
 * Enums travel as their name() strings, and the parcel holds no field names, so reordering any
 * read or write corrupts every field after it.
 */
package com.velterix.common.model.gcm;

import android.os.Parcel;
import android.os.Parcelable;

import com.velterix.common.model.Command;

import org.parceler.ParcelWrapper;

public class Push$$Parcelable
    implements Parcelable, ParcelWrapper<com.velterix.common.model.gcm.Push>
{

    /**
     * Rebuilds the wrapped Push from a parcel positioned at the marker written by writeToParcel; a
     * -1 marker yields a null Push and nothing more is read.
     */
    public Push$$Parcelable(Parcel parcel)
    {
        com.velterix.common.model.gcm.Push readPush;
        if(parcel.readInt() == -1)
            readPush = null;
        else
            readPush = readPush(parcel);
        push = readPush;
    }

    public Push$$Parcelable(com.velterix.common.model.gcm.Push push)
    {
        this.push = push;
    }

    public int describeContents()
    {
        return 0;
    }

    public com.velterix.common.model.gcm.Push getParcel()
    {
        return push;
    }

    public void writeToParcel(Parcel parcel, int flags)
    {
        if(push == null)
        {
            parcel.writeInt(-1);
            return;
        }
        else
        {
            parcel.writeInt(1);
            writePush(push, parcel, flags);
            return;
        }
    }

    private Push readPush(Parcel parcel)
    {
        com.velterix.common.model.gcm.Push result = new com.velterix.common.model.gcm.Push();
        com.velterix.common.model.gcm.Push.Data data;
        // Data must be read before the Push command because writePush writes it first.
        if(parcel.readInt() == -1)
            data = null;
        else
            data = readPushData(parcel);
        result.data = data;
        String commandName = parcel.readString();
        Command command;
        if(commandName == null)
            command = null;
        else
            command = Enum.valueOf(Command.class, commandName);
        result.command = command;
        return result;
    }

    private com.velterix.common.model.gcm.Push.Data readPushData(Parcel parcel)
    {
        com.velterix.common.model.gcm.Push.Data data = new com.velterix.common.model.gcm.Push.Data();
        data.shipmentId = parcel.readLong();
        String commandName = parcel.readString();
        Command command;
        if(commandName == null)
            command = null;
        else
            command = Enum.valueOf(Command.class, commandName);
        data.command = command;
        data.content = parcel.readString();
        return data;
    }

    private void writePush(com.velterix.common.model.gcm.Push source, Parcel parcel, int flags)
    {
        if(source.data == null)
        {
            parcel.writeInt(-1);
        }
        else
        {
            parcel.writeInt(1);
            writePushData(source.data, parcel, flags);
        }
        Command command = source.command;
        // A null command is written as a null string, which readPush maps back to null.
        parcel.writeString(command != null ? command.name() : null);
    }

    private void writePushData(com.velterix.common.model.gcm.Push.Data data, Parcel parcel, int flags)
    {
        parcel.writeLong(data.shipmentId);
        Command command;
        if(data.command == null)
            command = null;
        else
            command = data.command;
        parcel.writeString(command != null ? command.name() : null);
        parcel.writeString(data.content);
    }

    /**
     * Android finds this static field by the name CREATOR to turn parcel contents back into a
     * wrapper, so the field name must stay as it is.
     */
    public static final Creator$$12 CREATOR = new Creator$$12();
    private com.velterix.common.model.gcm.Push push;

    public static final class Creator$$12
        implements Parcelable.Creator<Push$$Parcelable>
    {

        @Override
        public Push$$Parcelable createFromParcel(Parcel parcel)
        {
            return new Push$$Parcelable(parcel);
        }

        @Override
        public Push$$Parcelable[] newArray(int size)
        {
            return new Push$$Parcelable[size];
        }
    }

}
