/*
 * Wraps an Achievement so it can be written to an Android Parcel and rebuilt from one.
 * writeToParcel writes a presence marker and then the five fields. The Parcel constructor reads
 * them back in the same order, and CREATOR is the hook the platform calls to run that constructor.
 * getParcel returns the wrapped object, which may be null.
 */
package com.velterix.common.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class Achievement$$Parcelable
    implements Parcelable, ParcelWrapper<Achievement>
{

    private Achievement achievement;
    public static final Achievement$$Parcelable.Creator$$1 CREATOR = new Achievement$$Parcelable.Creator$$1();

    public Achievement$$Parcelable(Parcel parcel)
    {
        Achievement read;
        // A marker of -1 means a null Achievement. Any other value is treated as present, and the
        // fields follow it.
        if(parcel.readInt() == -1)
        {
            read = null;
        } else
        {
            read = readcom_velterix_common_model_Achievement(parcel);
        }
        achievement = read;
    }

    public Achievement$$Parcelable(Achievement wrapped)
    {
        achievement = wrapped;
    }

    public int describeContents()
    {
        return 0;
    }

    public Achievement getParcel()
    {
        return achievement;
    }

    public void writeToParcel(Parcel parcel, int flags)
    {
        if(achievement == null)
        {
            parcel.writeInt(-1);
        } else
        {
            parcel.writeInt(1);
            writecom_velterix_common_model_Achievement(achievement, parcel, flags);
        }
    }

    /**
     * The read order must match the write method exactly: declined, delivered, assigned, returned,
     * totalDistance. A mismatch would shift every later value.
     */
    private Achievement readcom_velterix_common_model_Achievement(Parcel parcel)
    {
        Achievement result = new Achievement();
        result.declined = parcel.readInt();
        result.delivered = parcel.readInt();
        result.assigned = parcel.readInt();
        result.returned = parcel.readInt();
        result.totalDistance = parcel.readLong();
        return result;
    }

    private void writecom_velterix_common_model_Achievement(Achievement source, Parcel parcel, int flags)
    {
        parcel.writeInt(source.declined);
        parcel.writeInt(source.delivered);
        parcel.writeInt(source.assigned);
        parcel.writeInt(source.returned);
        parcel.writeLong(source.totalDistance);
    }

    public static final class Creator$$1
        implements Parcelable.Creator<Achievement$$Parcelable>
    {

        public Achievement$$Parcelable createFromParcel(Parcel parcel)
        {
            return new Achievement$$Parcelable(parcel);
        }

        /**
         * This only allocates the array, and every slot starts as null.
         */
        public Achievement$$Parcelable[] newArray(int size)
        {
            return new Achievement$$Parcelable[size];
        }
    }

}
