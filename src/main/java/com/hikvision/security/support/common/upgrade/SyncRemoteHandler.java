/*
 * Turns a callback-style request into a blocking one: the subclass fills a buffer and counts down
 * a latch, and the blocking request returns the buffer text once the latch opens.
 */
package com.hikvision.security.support.common.upgrade;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public abstract class SyncRemoteHandler extends RemoteHandler {

	@Override
	public final String request(String url) throws IOException {
		final StringBuilder buff = new StringBuilder();
		final Lock lock = new ReentrantLock();
		lock.lock();
		// The subclass must call countDown on this latch, or await blocks the calling thread
		// indefinitely.
		final CountDownLatch latch = new CountDownLatch(1);
		try {
			request(url, buff, latch);
			latch.await();
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
			InterruptedIOException ex = new InterruptedIOException("Interrupted while waiting for response");
			ex.initCause(e);
			throw ex;
		} finally {
			lock.unlock();
		}
		return buff.toString();
	}

	/**
	 * Implementations append the response to buffer before counting down signal, so the text is
	 * visible when the waiting call reads it.
	 */
	public abstract void request(String url, StringBuilder buffer,
			CountDownLatch signal);

}
