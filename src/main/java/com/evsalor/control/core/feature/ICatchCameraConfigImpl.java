/*
 * Implements ICatchCameraConfig by recording, once at construction, how the camera is reached,
 * then sending that identity with every native configuration call. The constructor sets a
 * transport code plus the address or USB identifiers. Each method forwards those five stored
 * fields, with its own arguments, to the matching JCameraConfig call and returns its result
 * unchanged. The fields are set only in the constructor, so one instance always targets one
 * connection.
 */
package com.evsalor.control.core.feature;

import com.evsalor.control.core.jni.JCameraConfig;
import com.evsalor.control.customer.ICatchCameraConfig;
import com.evsalor.reliant.customer.transport.ICatchINETTransport;
import com.evsalor.reliant.customer.transport.ICatchITransport;
import com.evsalor.reliant.customer.transport.ICatchUVCBulkTransport;
import com.evsalor.reliant.customer.transport.ICatchUVCIsoTransport;
import com.evsalor.reliant.customer.transport.ICatchUsbScsiTransport;

public class ICatchCameraConfigImpl implements ICatchCameraConfig {

	/**
	 * Numeric codes passed to native code as the first argument of every call, telling it which
	 * transport the remaining identity fields describe.
	 */
	private static final int TRANSPORT_TYPE_NET_COMMON = 1;
	private static final int TRANSPORT_TYPE_UVC_ISO = 2;
	private static final int TRANSPORT_TYPE_UVC_BULK = 3;
	private static final int TRANSPORT_TYPE_MSDC_SCSI = 4;
    private int transportType;
	private String ipAddr;
	private int vendorID;
	private int productID;
	private int fileDescriptor;
	
	@Override
	public boolean setConnectionCheckParam(int checkCount,double intervalTimeInsecs,int PTPCheckCount) {
		return JCameraConfig.setConnectionCheckParam_Jni(transportType, ipAddr, vendorID, productID, fileDescriptor, checkCount, intervalTimeInsecs, PTPCheckCount);
	}

	/**
	 * Each instanceof test runs on its own, so only the fields for the matched type are filled. A
	 * network transport sets just the IP address, UVC ISO sets vendor, product and descriptor, and
	 * UVC bulk or SCSI set only the code. An unmatched transport leaves the code at 0, the address
	 * null and the numbers 0.
	 */
	public ICatchCameraConfigImpl(ICatchITransport transport) {
		if(transport instanceof  ICatchINETTransport){
            this.transportType = TRANSPORT_TYPE_NET_COMMON;
			this.ipAddr = ((ICatchINETTransport)transport).getIpAddress();
		}
		if(transport instanceof ICatchUVCIsoTransport){
            this.transportType = TRANSPORT_TYPE_UVC_ISO;
			this.vendorID = ((ICatchUVCIsoTransport)transport).getVendorID();
			this.productID = ((ICatchUVCIsoTransport)transport).getProductID();
			this.fileDescriptor = ((ICatchUVCIsoTransport)transport).getFileDescriptor();
		}
		if(transport instanceof ICatchUVCBulkTransport){
            this.transportType = TRANSPORT_TYPE_UVC_BULK;
		}
		if(transport instanceof ICatchUsbScsiTransport){
			this.transportType = TRANSPORT_TYPE_MSDC_SCSI;
		}
	}

	@Override
	public boolean disablePTPIP() {
		return JCameraConfig.disablePTPIP_Jni(transportType, ipAddr, vendorID, productID, fileDescriptor);
	}

	@Override
	public boolean disableSocketIO() {
		return JCameraConfig.disableSocketIO_Jni(transportType, ipAddr, vendorID, productID, fileDescriptor);
	}

	@Override
	public boolean enablePTPIP() {
		return JCameraConfig.enablePTPIP_Jni(transportType, ipAddr, vendorID, productID, fileDescriptor);
	}

	@Override
	public boolean enablePTPReconnection(boolean enableAutoReconnect) {

		return JCameraConfig.enablePtpReconnect_Jni(transportType, ipAddr, vendorID, productID, fileDescriptor,
				enableAutoReconnect);
	}

	@Override
	public boolean enableSocketIO() {
		return JCameraConfig.enableSocketIO_Jni(transportType, ipAddr, vendorID, productID, fileDescriptor);
	}

	@Override
	public int getPtpTimeoutCheckCount() {
		return JCameraConfig.getPtpTimeoutCheckCount_Jni(transportType, ipAddr, vendorID, productID, fileDescriptor);
	}

	@Override
	public double getPtpTimeoutCheckIntervalInSecs() {
		return JCameraConfig.getPtpTimeoutCheckIntervalInSecs_Jni(transportType, ipAddr, vendorID, productID, fileDescriptor);
	}

	@Override
	public boolean setConnectionCheckParam(int checkCount) {
		// Uses the seven-argument native overload, passing the one count in both trailing
		// positions, with no interval or PTP count given.
		return JCameraConfig.setConnectionCheckParam_Jni(transportType, ipAddr, vendorID, productID, fileDescriptor, checkCount, checkCount);
	}

}
