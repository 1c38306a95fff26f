/*
 * An empty class with no fields or methods; nothing here runs.
 */
package com.solvirix.mlogin;

public class GCMIntentService {

}
