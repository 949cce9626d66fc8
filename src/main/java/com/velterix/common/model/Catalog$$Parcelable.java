/*
 * Moves a Catalog across an Android Parcel. writeToParcel writes a marker and then the fields, and
 * the Parcel constructor, called by CREATOR, reads the marker and rebuilds a new Catalog from the
 * same sequence.
 */
package com.velterix.common.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

/**
 * Parcelable wrapper for Catalog. readCatalog must read fields in exactly the order writeCatalog
 * writes them (image, name, id, as Shipment$$Parcelable does).
 */
public class Catalog$$Parcelable implements Parcelable, ParcelWrapper<Catalog>
{

  private Catalog catalog$$0;

  /**
   * Android looks up this static field by the name CREATOR to turn a parcel back into a wrapper,
   * so it must stay public, static and keep that name.
   */
  public static final Catalog$$Parcelable.Creator$$5 CREATOR = new Catalog$$Parcelable.Creator$$5();

  @SuppressWarnings("UnusedDeclaration")
  public Catalog$$Parcelable(Parcel parcel$$0)
  {
    // A leading -1 marks a null Catalog. Any other value means the fields follow.
    this.catalog$$0 = parcel$$0.readInt() == -1 ? null : readCatalog(parcel$$0);
  }

  public Catalog$$Parcelable(Catalog catalog$$2)
  {
    this.catalog$$0 = catalog$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$1, int flags)
  {
    if(catalog$$0 == null)
    {
      // On its own, -1 stands for null; no fields follow it.
      parcel$$1.writeInt(-1);
    }
    else
    {
      parcel$$1.writeInt(1);
      writeCatalog(catalog$$0, parcel$$1, flags);
    }
  }

  @SuppressWarnings("UnusedAssignment")
  private Catalog readCatalog(Parcel parcel$$1)
  {
    Catalog catalog$$1 = new Catalog();
    catalog$$1.image = parcel$$1.readString();
    catalog$$1.name = parcel$$1.readString();
    catalog$$1.id = parcel$$1.readLong();
    return catalog$$1;
  }

  @SuppressWarnings("UnusedAssignment")
  private void writeCatalog(Catalog catalog$$3, Parcel parcel$$2, int flags$$1)
  {
    parcel$$2.writeString(catalog$$3.image);
    parcel$$2.writeString(catalog$$3.name);
    parcel$$2.writeLong(catalog$$3.id);
  }

  @Override
  public int describeContents()
  {
    // 0 tells Android that the parcel holds no file descriptors.
    return 0;
  }

  @Override
  public Catalog getParcel()
  {
    // Returns the held Catalog itself, which is null when a -1 marker was read.
    return catalog$$0;
  }

  public static final class Creator$$5 implements Parcelable.Creator<Catalog$$Parcelable>
  {

    @Override
    public Catalog$$Parcelable[] newArray(int size)
    {
      return new Catalog$$Parcelable[size];
    }

    @Override
    public Catalog$$Parcelable createFromParcel(Parcel parcel$$2)
    {
      return new Catalog$$Parcelable(parcel$$2);
    }

  }
}
