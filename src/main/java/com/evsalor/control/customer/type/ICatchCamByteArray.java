/*
 * Pairs a byte array with a separate count of valid bytes. The array is held by reference and
 * never copied, and the count is zero until it is set.
 */
package com.evsalor.control.customer.type;

public class ICatchCamByteArray {
	private byte[] value;
	private int dataSize = 0;
	public ICatchCamByteArray(byte[] array, int dataSize){
		this.value = array;
		this.dataSize = dataSize;
	}
	public ICatchCamByteArray() {
		
	}
	public int getDataSize(){
		return dataSize;
	}
	public byte[] getValue(){
		return value;
	}
	public void setValue(byte[] array, int dataSize){
		this.value = array;
		this.dataSize = dataSize;
	}
}
