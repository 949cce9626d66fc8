package com.velterix.common.model;

/**
 * Status codes constants
 * 
 */
public interface Status {
	
	/**
	 * General status OK
	 */
	int OK = 0;
}
