/*
 * Declares the switches for the PTPIP and SocketIO transports and the settings for connection
 * checks.
 */
package com.evsalor.control.customer;

/**
 * Connection settings of one transport.
 */
public interface ICatchCameraConfig {

	boolean setConnectionCheckParam(int checkCount,double intervalTimeInsecs,int PTPCheckCount);

	boolean disablePTPIP();

	boolean disableSocketIO();

	boolean enablePTPIP();

	boolean enablePTPReconnection(boolean enableAutoReconnect);

	boolean enableSocketIO();

	int getPtpTimeoutCheckCount();

	double getPtpTimeoutCheckIntervalInSecs();

	/**
	 * This overload sets only the check count, leaving out the interval and the PTP count.
	 */
	boolean setConnectionCheckParam(int checkCount);
}
