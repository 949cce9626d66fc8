/*
 * Wraps a Bank so it can be passed through an Android Parcel. writeToParcel first writes a marker,
 * -1 for a null Bank or 1 otherwise, then the name, description and id. The Parcel constructor,
 * reached through CREATOR, reads the marker and rebuilds the Bank in the same order. getParcel
 * returns the wrapped Bank.
 */
package com.velterix.common.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class Bank$$Parcelable implements Parcelable, ParcelWrapper<Bank>
{

  private Bank bank$$0;

  public static final Bank$$Parcelable.Creator$$4 CREATOR = new Bank$$Parcelable.Creator$$4();

  @SuppressWarnings("UnusedDeclaration")
  public Bank$$Parcelable(Parcel parcel$$0)
  {
    // Any marker other than -1 means a Bank follows.
    this.bank$$0 = parcel$$0.readInt() == -1 ? null : readBank(parcel$$0);
  }

  public Bank$$Parcelable(Bank bank$$2)
  {
    this.bank$$0 = bank$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$1, int flags)
  {
    if(bank$$0 == null)
    {
      parcel$$1.writeInt(-1);
    }
    else
    {
      parcel$$1.writeInt(1);
      writeBank(bank$$0, parcel$$1, flags);
    }
  }

  @SuppressWarnings("UnusedAssignment")
  private Bank readBank(Parcel parcel$$1)
  {
    Bank bank$$1 = new Bank();
    // Fields must be read in exactly the order writeBank writes them: name, description, then id.
    bank$$1.name = parcel$$1.readString();
    bank$$1.description = parcel$$1.readString();
    bank$$1.id = parcel$$1.readLong();
    return bank$$1;
  }

  @SuppressWarnings("UnusedAssignment")
  private void writeBank(Bank bank$$3, Parcel parcel$$2, int flags$$1)
  {
    parcel$$2.writeString(bank$$3.name);
    parcel$$2.writeString(bank$$3.description);
    parcel$$2.writeLong(bank$$3.id);
  }

  @Override
  public int describeContents()
  {
    return 0;
  }

  @Override
  public Bank getParcel()
  {
    return bank$$0;
  }

  public static final class Creator$$4 implements Parcelable.Creator<Bank$$Parcelable>
  {

    @Override
    public Bank$$Parcelable[] newArray(int size)
    {
      return new Bank$$Parcelable[size];
    }

    @Override
    public Bank$$Parcelable createFromParcel(Parcel parcel$$2)
    {
      return new Bank$$Parcelable(parcel$$2);
    }

  }
}
