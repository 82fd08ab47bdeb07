/*
 * Declares publishing of a running stream to the URLs in pubUrls, given as one string;
 * isStreamSupportPublish reports whether the stream allows it.
 */
package com.evsalor.pancam.customer.stream;

import com.evsalor.reliant.customer.exception.IchInvalidArgumentException;
import com.evsalor.reliant.customer.exception.IchStreamNotRunningException;
import com.evsalor.reliant.customer.exception.IchStreamNotSupportException;
import com.evsalor.reliant.customer.exception.IchStreamPublishException;

/**
 * Publishing of a running stream to the given URLs.
 */
public interface ICatchIStreamPublish {

	/**
	 * Declares IchStreamNotRunningException, so the stream must be running before publishing
	 * starts.
	 */
	boolean startPublishStreaming(String pubUrls) throws IchStreamNotRunningException, IchStreamNotSupportException, IchStreamPublishException;

	boolean stopPublishStreaming() throws IchStreamNotRunningException, IchStreamPublishException, IchInvalidArgumentException;

	boolean isStreamSupportPublish() throws IchStreamNotRunningException, IchStreamNotSupportException;
}
