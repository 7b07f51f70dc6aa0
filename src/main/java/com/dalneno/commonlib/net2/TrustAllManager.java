/*
 * Certificate checks go to the first X509TrustManager of the platform's default factory, looked up
 * once per instance as the field is initialised. If none is found, both check methods throw
 * CertificateException, so every certificate chain is rejected, and getAcceptedIssuers returns an
 * empty array.
 */
package com.dalneno.commonlib.net2;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * Delegates certificate checks to the platform's default trust manager.
 */
public class TrustAllManager implements X509TrustManager{
	private final X509TrustManager defaultManager = findDefaultManager();

	private static X509TrustManager findDefaultManager(){
		try{
			TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
			// Passing a null KeyStore makes the factory use the system's default trust store.
			factory.init((KeyStore) null);
			for(TrustManager manager : factory.getTrustManagers()){
				if(manager instanceof X509TrustManager) return (X509TrustManager) manager;
			}
		}catch(GeneralSecurityException e){
			e.printStackTrace();
		}
		// Reached when the factory offers no X509TrustManager or fails to initialise; the methods
		// below treat null as rejecting every chain.
		return null;
	}

	@Override
	public void checkClientTrusted(X509Certificate[] arg0, String arg1) throws CertificateException{
		if(defaultManager == null) throw new CertificateException("No default trust manager");
		defaultManager.checkClientTrusted(arg0, arg1);
	}

	@Override
	public void checkServerTrusted(X509Certificate[] arg0, String arg1) throws CertificateException{
		if(defaultManager == null) throw new CertificateException("No default trust manager");
		defaultManager.checkServerTrusted(arg0, arg1);
	}

	@Override
	public X509Certificate[] getAcceptedIssuers(){
		if(defaultManager == null) return new X509Certificate[0];
		return defaultManager.getAcceptedIssuers();
	}

}
