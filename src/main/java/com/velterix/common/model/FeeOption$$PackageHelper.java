/*
 * Static get and set accessors for each of FeeOption's five package-private fields: carrier, fees,
 * estimatedTime, fee and isCreateable.
 */
package com.velterix.common.model;

import java.util.List;

public class FeeOption$$PackageHelper {
public static Carrier accessFeeOption$FG$carrier(FeeOption feeOption){
	return feeOption.carrier;
}
public static List<Fee> accessFeeOption$FG$fees(FeeOption feeOption){
	return feeOption.fees;
}
public static String accessFeeOption$FG$estimatedTime(FeeOption feeOption){
	return feeOption.estimatedTime;
}
public static long accessFeeOption$FG$fee(FeeOption feeOption){
	return feeOption.fee;
}
/**
 * Reads the field directly and returns the same value as FeeOption.isCreateable().
 */
public static boolean accessFeeOption$FG$isCreateable(FeeOption feeOption){
	return feeOption.isCreateable;
}
/**
 * Setters store the reference as given; no copy of the carrier or the list is made.
 */
public static void accessFeeOption$FS$carrier(FeeOption feeOption,Carrier value){
	feeOption.carrier = value;
}
public static void accessFeeOption$FS$fees(FeeOption feeOption,List value){
	feeOption.fees = value;
}
public static void accessFeeOption$FS$estimatedTime(FeeOption feeOption,String value){
	feeOption.estimatedTime = value;
}
public static void accessFeeOption$FS$fee(FeeOption feeOption,long value){
	feeOption.fee = value;
}
public static void accessFeeOption$FS$isCreateable(FeeOption feeOption,boolean value){
	feeOption.isCreateable = value;
}
}
