/*
 * Static get and set accessors for the package-private fee and weight fields of Fee, one method
 * per field and direction.
 */
package com.velterix.common.model;

public class Fee$$PackageHelper {
public static long accessFee$FG$fee(Fee fee){
	return fee.fee;
}
public static long accessFee$FG$weight(Fee fee){
	return fee.weight;
}
public static void accessFee$FS$fee(Fee fee,long value){
	fee.fee = value;
}
public static void accessFee$FS$weight(Fee fee,long value){
	fee.weight = value;
}
}
