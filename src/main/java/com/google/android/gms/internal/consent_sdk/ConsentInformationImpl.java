/*
 * Implements ConsentInformation over four collaborators passed in at construction: consentStore
 * answers status questions, requester sends update requests, formStore holds form content, and
 * updater is prepared before each request. The requestInProgress flag is set by
 * requestConsentInfoUpdate and cleared by reset, and it gates the status getters. formLoading
 * stops loadForm from starting a second request while a load is marked.
 */
package com.google.android.gms.internal.consent_sdk;

import android.app.Activity;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;

public final class ConsentInformationImpl implements ConsentInformation {
    public final ConsentStore consentStore;
    public final ConsentRequester2 requester;
    public final ConsentFormManager formStore;
    public final ConsentInfo updater;

    /**
     * Each flag has its own monitor, so reading one never waits on the other.
     */
    public final Object requestLock = new Object();
    public final Object formLock = new Object();
    public boolean requestInProgress = false;
    public boolean formLoading = false;
    /**
     * Each requestConsentInfoUpdate replaces this value, and loadForm sends whatever is stored
     * here.
     */
    public ConsentRequestParameters consentParams = new ConsentRequestParameters.Builder().build();

    public ConsentInformationImpl(ConsentStore consentStore, ConsentRequester2 requester, ConsentFormManager formStore, ConsentInfo updater) {
        this.consentStore = consentStore;
        this.requester = requester;
        this.formStore = formStore;
        this.updater = updater;
    }

    /**
     * Returns true at once when the store allows ad requests. Otherwise it returns true only when
     * a request has been made and the stored status is 1 or 3. For example, with the store
     * refusing and the flag set, status 3 gives true but status 2 gives false. Before any request
     * the status stays 0, which also gives false.
     */
    @Override
    public final boolean canRequestAds() {
        if (!this.consentStore.allowsAdRequests()) {
            int status = 0;
            if (isRequestInProgress()) {
                status = this.consentStore.getStatus();
            }
            if (status != 1 && status != 3) {
                return false;
            }
        }
        return true;
    }

    public final boolean getFormLoading() {
        synchronized (this.formLock) {
            return this.formLoading;
        }
    }

    /**
     * Starts a load only after requestConsentInfoUpdate has set the flag and no load is marked.
     * The flag is set before the request is sent, so a repeat call returns early until
     * setFormLoading(false) runs.
     */
    public final void loadForm(Activity activity) {
        if (!isRequestInProgress() || getFormLoading()) {
            // Nothing to load: the flags are only read again.
            isRequestInProgress();
            getFormLoading();
            return;
        }
        setFormLoading(true);
        // Both listeners receive this instance, which lets their callbacks reach back into it.
        ConsentUpdateSuccessListener successListener = new ConsentUpdateSuccessListener(this);
        ConsentUpdateFailureListener failureListener = new ConsentUpdateFailureListener(this);
        this.requester.requestUpdate(activity, this.consentParams, successListener, failureListener);
    }

    @Override
    public final int getConsentStatus() {
        // Returns 0 until requestConsentInfoUpdate has run, and again after reset.
        int status = 0;
        if (isRequestInProgress()) {
            status = this.consentStore.getStatus();
        }
        return status;
    }

    @Override
    public final PrivacyOptionsRequirementStatus getPrivacyOptionsRequirementStatus() {
        // Before the first request, or after reset, the store is not consulted at all.
        if (!isRequestInProgress()) {
            return PrivacyOptionsRequirementStatus.UNKNOWN;
        }
        return this.consentStore.getPrivacyOptionsStatus();
    }

    @Override
    public final boolean isConsentFormAvailable() {
        return this.formStore.hasContent();
    }

    public final void setFormLoading(boolean loading) {
        synchronized (this.formLock) {
            this.formLoading = loading;
        }
    }

    @Override
    public final void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
            OnConsentInfoUpdateSuccessListener successListener, OnConsentInfoUpdateFailureListener failureListener) {
        synchronized (this.requestLock) {
            this.requestInProgress = true;
        }
        // The parameters are kept so a later loadForm repeats the request with them.
        this.consentParams = params;
        // updater.prepare runs before the request is sent.
        this.updater.prepare();
        this.requester.requestUpdate(activity, params, successListener, failureListener);
    }

    @Override
    public final void reset() {
        // Form content and stored consent are cleared first, then the flag drops. After that the
        // getters report 0 and UNKNOWN, and loadForm does nothing until the next
        // requestConsentInfoUpdate.
        this.formStore.setContent(null);
        this.consentStore.clear();
        synchronized (this.requestLock) {
            this.requestInProgress = false;
        }
    }

    public final boolean isRequestInProgress() {
        synchronized (this.requestLock) {
            return this.requestInProgress;
        }
    }
}
