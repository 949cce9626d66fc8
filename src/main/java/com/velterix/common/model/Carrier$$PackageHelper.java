/*
 * Lets code outside the package read and write each of Carrier's five package-private fields.
 * Every FG method returns one field and its FS twin assigns that same field, both working directly
 * on the given instance.
 */
package com.velterix.common.model;

/**
 * Static getters and setters for Carrier's package-private fields, callable from any class.
 */
public class Carrier$$PackageHelper {
/**
 * Each method dereferences carrier at once, so passing a null carrier throws NullPointerException.
 */
public static String accessCarrier$FG$image(Carrier carrier){
	return carrier.image;
}
public static String accessCarrier$FG$phone(Carrier carrier){
	return carrier.phone;
}
public static String accessCarrier$FG$fullName(Carrier carrier){
	return carrier.fullName;
}
public static long accessCarrier$FG$id(Carrier carrier){
	return carrier.id;
}
public static String accessCarrier$FG$username(Carrier carrier){
	return carrier.username;
}
public static void accessCarrier$FS$image(Carrier carrier,String value){
	carrier.image = value;
}
public static void accessCarrier$FS$phone(Carrier carrier,String value){
	carrier.phone = value;
}
public static void accessCarrier$FS$fullName(Carrier carrier,String value){
	carrier.fullName = value;
}
public static void accessCarrier$FS$id(Carrier carrier,long value){
	carrier.id = value;
}
public static void accessCarrier$FS$username(Carrier carrier,String value){
	carrier.username = value;
}
}
