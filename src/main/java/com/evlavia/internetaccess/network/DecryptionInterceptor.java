package com.evlavia.internetaccess.network;

import com.evlavia.internetaccess.utils.ApiResponseDecryptor;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Interceptor OkHttp che decrittografa automaticamente le risposte encrypted
 * Quando raggiunge un URL API specifico con risposta di successo, decrittografa il body
 */
public class DecryptionInterceptor implements Interceptor {

    /**
     * Only successful responses to URLs accepted by ApiResponseDecryptor.isApiUrl are rewritten.
     * Error responses and other URLs are returned unchanged.
     */
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        
        // Esegui la richiesta
        Response response = chain.proceed(request);
        
        String requestUrl = request.url().toString();
        
        // Verifica se è una risposta di successo da API encrypted
        if (response.isSuccessful() && response.body() != null && ApiResponseDecryptor.isApiUrl(requestUrl)) {
            // Reading string() consumes the original body, which is why a new body must be built
            // for the returned response.
            try {
                // Leggi il body dalla risposta
                String encryptedBody = response.body().string();
                
                if (encryptedBody != null && !encryptedBody.isEmpty()) {
                    // Decrypt questo specifico body encrypted
                    String decryptedBody = ApiResponseDecryptor.decryptIfEncrypted(encryptedBody);
                    
                    decryptedBody.equals(encryptedBody);
                    
                    // Ricostruisci il Response con il body decryptato
                    ResponseBody newBody = ResponseBody.create(
                            decryptedBody,
                            MediaType.parse("application/json; charset=utf-8")
                    );
                    
                    // The new body is always labelled as UTF-8 JSON, whatever content type the
                    // server sent. Status and headers are copied from the original response.
                    return response.newBuilder()
                            .body(newBody)
                            .build();
                }
                
                // Body vuoto già consumato: restituisci una response con un nuovo body vuoto
                return response.newBuilder()
                        .body(ResponseBody.create(encryptedBody, response.body().contentType()))
                        .build();
            } catch (Exception e) {
                // Wrapping the failure as IOException, the one checked type intercept may throw,
                // lets callers of execute() handle decryption failures like network errors.
                throw new IOException("Failed to process encrypted response: " + e.getMessage(), e);
            }
        }
        
        // Altrimenti ritorna la response originale senza modificarla
        return response;
    }
}
