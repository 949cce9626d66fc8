/*
 * Mutable model of the shipment being entered: its route addresses, catalog, COD, fee, delivery
 * time, attached image and chosen fee option with carrier. The @Parcel annotation lets it be
 * marshalled field by field through ShipmentInput$$Parcelable. setFeeOption keeps carrierId in
 * step with the option's carrier, and setCatalog(Catalog) sets the catalog's name, id and image
 * together.
 */
package com.velterix.common.model;

import com.raizlabs.android.dbflow.structure.BaseModel;
import com.velterix.common.util.Util;

import org.parceler.Parcel;

@Parcel(
		analyze={ShipmentInput.class},
		parcelsIndex = false
)
public class ShipmentInput extends BaseModel {
	long id;
	Address addressFrom;
	Address addressTo;
	String catalog;
	String catalogImage;
	// catalogId and imageId start at -1, while the other numeric fields start at 0.
	long catalogId = -1;
	String note;
	long cod;
	double distance;
	long fee;
	String timeDeliver;
	FeeOption feeOption;
	String imagePath;
	String imageName;
	long imageId = -1;
	double weightMax = 0;
	long carrierId = 0;
	
	// Copies 12 fields from the argument. It leaves id, catalogId, feeOption, imageName and
	// imageId untouched, so the catalog name can change while catalogId keeps its old value.
	// Address objects are assigned by reference, so both inputs then share them. A null argument
	// throws NullPointerException.
	public void updateFrom(ShipmentInput shipmentInput) {
		this.addressFrom = shipmentInput.addressFrom;
		this.addressTo = shipmentInput.addressTo;
		this.catalog = shipmentInput.catalog;
		this.timeDeliver = shipmentInput.timeDeliver;
		this.distance = shipmentInput.distance;
		this.fee = shipmentInput.fee;
		this.cod = shipmentInput.cod;
		this.note = shipmentInput.note;
		this.catalogImage = shipmentInput.catalogImage;
		this.imagePath = shipmentInput.imagePath;
		this.weightMax = shipmentInput.weightMax;
		this.carrierId = shipmentInput.carrierId;
	}

	public Address getAddressFrom() {
		return addressFrom;
	}

	public void setAddressFrom(Address addressFrom) {
		this.addressFrom = addressFrom;
	}

	public Address getAddressTo() {
		return addressTo;
	}

	public void setAddressTo(Address addressTo) {
		this.addressTo = addressTo;
	}

	public String getCatalogImage() {
		return catalogImage;
	}

	public String getCatalog() {
		return catalog;
	}

	// Sets name, id and image from the same Catalog so the three stay consistent; a null catalog
	// throws NullPointerException.
	public void setCatalog(Catalog catalog) {
		this.catalog = catalog.getName();
		this.catalogId = catalog.getId();
		this.catalogImage = catalog.getImage();
	}

	// Changes only the name; catalogId and catalogImage keep whatever values they held before.
	public void setCatalog(String catalog) {
		this.catalog = catalog;
	}

	public double getDistance() {
		return distance;
	}

	public void setDistance(double distance) {
		this.distance = distance;
	}

	public String getNote() {
		return note;
	}

	public String getNoteDisplay() {
		// Joins the formatted note and formatted delivery time with no separator between them.
		return Util.formatString(note) + Util.formatString(timeDeliver);
	}

	public void setNote(String note) {
		this.note = note;
	}

	public long getFee() {
		return fee;
	}

	public void setFee(long fee) {
		this.fee = fee;
	}

	public String getTimeDeliver() {
		return timeDeliver;
	}

	public void setTimeDeliver(String timeDeliver) {
		this.timeDeliver = timeDeliver;
	}

	public long getCod() {
		return cod;
	}

	public void setCod(long cod) {
		this.cod = cod;
	}

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	@Override
	public String toString() {
		// Lists only six fields; ids, addresses, image data, feeOption and carrierId are left out.
		return "ShipmentInput{" +
				"catalog='" + catalog + '\'' +
				", timeDeliver='" + timeDeliver + '\'' +
				", distance=" + distance +
				", fee=" + fee +
				", cod=" + cod +
				", note='" + note + '\'' +
				'}';
	}

	public void setImagePath(String imagePath) {
		this.imagePath = imagePath;
	}

	public String getImagePath() {
		return imagePath;
	}

	public long getImageId() {
		return imageId;
	}

	public void setImageId(long imageId) {
		this.imageId = imageId;
	}

	public String getImageName() {
		return imageName;
	}

	public void setImageName(String imageName) {
		this.imageName = imageName;
	}

	public long getCatalogId() {
		return catalogId;
	}

	public void setCatalogId(long catalogId) {
		this.catalogId = catalogId;
	}

	public FeeOption getFeeOption() {
		return feeOption;
	}

	public void setFeeOption(FeeOption feeOption) {
		this.feeOption = feeOption;
		// carrierId follows the option's carrier when both are non-null; otherwise the previous
		// carrierId is kept, even when the option is cleared.
		if(feeOption != null && feeOption.carrier != null) {
			carrierId = feeOption.carrier.id;
		}
	}

	public double getWeightMax() {
		return weightMax;
	}

	public void setWeightMax(double weightMax) {
		this.weightMax = weightMax;
	}

	public long getCarrierId() {
		return carrierId;
	}

	public void setCarrierId(long carrierId) {
		this.carrierId = carrierId;
	}
}
