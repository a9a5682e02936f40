/*
 * Encrypts and decrypts text through one EncrypRSA using the public key held as Base64 text in
 * UnitUtils.PUBLIC_KEY. If the EncrypRSA could not be built, each call retries construction. When
 * the key text is empty, FileUtils.instanceEnDesKey() is called before the key is read. Both
 * methods return "" when no EncrypRSA exists.
 */
package com.hikvision.common.util;

import android.text.TextUtils;

import com.hikvision.common.logger.Logger;

import java.security.interfaces.RSAPublicKey;

public class EncryptUtils {

    private EncrypRSA enrsa;

    private static EncryptUtils _encryptutils = null;

    private final Logger LOGGER = Logger.getLogger(EncryptUtils.class);

    public EncryptUtils(){
        // Builds the EncrypRSA eagerly; a failure leaves enrsa null, and each later call retries.
        instance();
    }

    public static EncryptUtils getInstance(){
        if(_encryptutils == null){
            _encryptutils = new EncryptUtils();
        }
        return _encryptutils;
    }

    /**
     * Construction errors are only logged, leaving enrsa null.
     */
    private void instance(){
        try {
            enrsa = new EncrypRSA();
        }catch (Exception e){
            LOGGER.error("rsa encrypt instance error",e);
        }
    }

    public String encryptData(String text){
        if(enrsa == null){
            instance();
        }
        String result = "";
        if(enrsa != null){
            if(TextUtils.isEmpty(UnitUtils.PUBLIC_KEY)){
                FileUtils.instanceEnDesKey();
            }
            RSAPublicKey pubkey = enrsa.getPublicKey(UnitUtils.PUBLIC_KEY);
            result = enrsa.encryptData(pubkey,text);
        }

        // trim removes surrounding whitespace from the Base64 output.
        return result.trim();
    }

    public String decryptData(String text){
        if(enrsa == null){
            instance();
        }
        String result = "";
        if(enrsa != null){
            if(TextUtils.isEmpty(UnitUtils.PUBLIC_KEY)){
                FileUtils.instanceEnDesKey();
            }
            RSAPublicKey pubkey = enrsa.getPublicKey(UnitUtils.PUBLIC_KEY);
            // Decrypts with the public key, so only data encrypted with the matching private key
            // comes back as readable text.
            result = enrsa.decryptData(pubkey,text);
        }

        return result;
    }
}
