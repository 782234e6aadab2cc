/*
 * Connects Java code to a native streaming library by holding the configuration, an optional
 * R5Stream, one listener and a client object, and forwarding connect, call, shared-object and
 * stream-switch requests to native methods. Commands are owned by the attached stream, or by this
 * connection in data-only mode (dataStreamActive). The on... methods turn status codes, RPC
 * strings and license results into listener events or reflective client calls, and so_cb passes
 * shared-object messages to R5SharedObject.
 */
package com.veldano.streaming;

import android.util.Base64;
import android.util.Log;

import com.veldano.streaming.config.R5Configuration;
import com.veldano.streaming.event.R5ConnectionEvent;
import com.veldano.streaming.event.R5ConnectionListener;
import com.veldano.streaming.event.R5RemoteCallContainer;
import com.veldano.streaming.event.R5SharedObjectCallContainer;

import java.lang.reflect.Method;
import java.math.BigInteger;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.RSAKeyGenParameterSpec;
import java.util.HashMap;

import org.json.JSONObject;

@SuppressWarnings("WeakerAccess")
public class R5Connection {

    public R5Configuration configuration;
    public long nativeHandle;

    public R5Stream stream;

    public R5ConnectionListener listener;
    /**
     * Holds the last setSRTPKey result for the whole process; once it is 1, enableSrtp returns
     * immediately, so the key is generated only until one succeeds.
     */
    private static int srtpKeySet = 0;

    /**
     * Volatile because the metadata thread started on CONNECTED polls it and stops once it turns
     * false.
     */
    public volatile boolean dataStreamActive = false;

    public Object client;

    /**
     * The SRTP key is prepared before the configuration is stored; connect repeats this check for
     * a configuration given later.
     */
    public R5Connection(R5Configuration configuration) {
        if(configuration.getProtocol() == R5StreamProtocol.SRTP) {
            enableSrtp();
        }
        this.configuration = configuration;
    }

    public static void startDataStreamFor(R5Connection connection, R5Stream.StreamConfiguration configuration) {
        connection.startDataStream(configuration);
    }

    public void addListener(R5ConnectionListener listener) {
        this.listener = listener;
    }

    /**
     * In data-only mode the connection itself is the call owner; otherwise the stream field is
     * passed as the owner.
     */
    public void call(R5RemoteCallContainer container) {
        if(dataStreamActive) {
            call(this, container);
        } else {
            call(stream, container);
        }
    }

    public void connect(R5Configuration configuration) {
        this.configuration = configuration;
        if(configuration.getProtocol() == R5StreamProtocol.SRTP) {
            enableSrtp();
        }
        String playpath = configuration.getContextName();
        connect(configuration.getProtocol().getProtocolValue(), configuration.getHost(), configuration.getPort(), configuration.getContextName(), playpath);
    }

    public void connectToSharedObject(String name) {
        // Builds {"sharedObjectGetRemote":{"name":...}} as text; sharedObjectSend parses it back
        // to JSON to read the command name.
        String command = "{\"sharedObjectGetRemote\":{\"name\":\"" + name + "\"}}";
        sharedObjectSend(command);
    }

    public R5Configuration getConfiguration() {
        return configuration;
    }

    /**
     * With a stream attached, readiness is the stream's network state; without one it only
     * reflects whether a data-only stream runs.
     */
    public boolean isConnectionActive() {
        if(stream != null) {
            return stream.getNetworkIsReady();
        } else {
            return dataStreamActive;
        }
    }

    public void onConfigurationStatus(int event, String result) {

        R5ConnectionEvent switchEvent = R5ConnectionEvent.getEventFromCode(event);
        // Unknown codes fall back to CLOSE, so the listener still gets an event and the
        // message assignment below never sees null.
        if(switchEvent == null) {
            switchEvent = R5ConnectionEvent.CLOSE;
            Log.d("R5Connection", "Connection event not parsing? Assuming close from event code of " + event);
        }

        // On CONNECTED a background thread sends onMetaData with {streamingMode: Empty} every 2
        // seconds while dataStreamActive stays true; if no data-only stream runs, the loop ends
        // immediately.
        if(switchEvent == R5ConnectionEvent.CONNECTED) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    HashMap emptyMeta = new HashMap();
                    emptyMeta.put("streamingMode", "Empty");
                    while(dataStreamActive) {
                        call(new R5RemoteCallContainer("onMetaData", emptyMeta));
                        try {
                            Thread.sleep(2000);
                        } catch (Exception e) {
                        }
                    }
                }
            }).start();
        } else if(switchEvent == R5ConnectionEvent.DISCONNECTED || switchEvent == R5ConnectionEvent.CLOSE) {
            // DISCONNECTED and CLOSE end data-only mode, which also stops the metadata loop at its
            // next check.
            dataStreamActive = false;
        }

        switchEvent.message = result;

        if(listener != null) {
            this.listener.onConnectionEvent(switchEvent);
        }
    }

    public void onConnectionEvent(int event) {
        if(listener != null) {
            // Unlike onConfigurationStatus, an unknown code is forwarded as whatever
            // getEventFromCode returns, with no CLOSE fallback.
            this.listener.onConnectionEvent(R5ConnectionEvent.getEventFromCode(event));
        }
    }

    public void onRPCCallback(String methodName, String valuesString) {
        Log.d("R5Connection", "Received callback from JNI - " + methodName + " " + valuesString);
        HashMap map = new HashMap();
        // Parses "key=value" pairs separated by ';', e.g. "a = 1; b=2;c" gives {a=1, b=2}; entries
        // without '=' are skipped, and "x=1=2" keeps only x=1.
        String parts[] = valuesString.split(";");
        for(String current : parts) {
            String pair[] = current.split("=");
            if(pair.length < 2) {
                continue;
            }
            map.put(pair[0].trim(), pair[1].trim());
        }

        // The client needs a public method whose single parameter is declared as HashMap, since
        // getMethod matches types exactly; any failure, including a null client, is only logged.
        Class[] cArg = {map.getClass()};

        try {
            Method method = client.getClass().getMethod(methodName,cArg);
            if(method != null) {
                method.invoke(client, map);
            } else {
                Log.d("R5Connection", "Unable to find method with name " + methodName + " with 1 string param on client");
            }
        } catch (Exception e) {
            Log.d("R5Connection", "Failed to call " + methodName + " with error: " + e.getLocalizedMessage());
        }
    }

    /**
     * A value of 1 reports LICENSE_VALID; any other value reports LICENSE_ERROR and then stops a
     * running data-only stream.
     */
    public void onSdkLicenseVerificationConnection(int is_sdk_valid) {
        if(is_sdk_valid == 1) {
            onConfigurationStatus(R5ConnectionEvent.LICENSE_VALID.value(), "Valid License");
        } else {
            onConfigurationStatus(R5ConnectionEvent.LICENSE_ERROR.value(), "Invalid License");
            stopDataOnlyStream();
        }
    }

    public void removeListener() {
        this.listener = null;
    }

    public void sharedObjectSend(String command) {
        try {
            JSONObject object = new JSONObject(command);
            // The first key of the JSON object is the command name, e.g. sharedObjectSend for
            // {"sharedObjectSend":{...}}; a parse error is printed and nothing is sent.
            String commandName = object.names().getString(0);

            Object commandOwner = this;
            if(stream != null) {
                commandOwner = stream;
            }

            sharedObjectSend(commandOwner, new R5SharedObjectCallContainer(commandName, command));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void startDataOnlyStream() {
         // Refused while a stream is network-ready or a data-only stream is already running;
         // setting the flag before the thread starts makes a second call fail this check at once.
         if(!isConnectionActive()) {
             dataStreamActive = true;
             new Thread(new Runnable() {
                 @Override
                 public void run() {
                     // URL conversion and the native start run on the worker thread, while license
                     // validation starts right away on the caller's thread, so the two overlap.
                     configuration.tryConvertURL();
                     startDataStreamFor(R5Connection.this, new R5Stream.StreamConfiguration(configuration));
                 }
             }).start();
             validateDataSdkLicense(configuration.getBundleID(), configuration.getLicenseKey());
         } else {
             Log.d("R5Connection", "Could not start data only stream, a stream is already active on this connection");
         }
    }

    public void stopDataOnlyStream() {
        if(dataStreamActive) {
            stopDataStream();
            dataStreamActive = false;
        }
    }

    public void switchStream(String scope, String stream) {
        // Switching is sent only for a stream in Susbscribe mode whose network is ready; otherwise
        // the request is dropped without notice. The destination takes the form "scope/stream".
        if(this.stream != null && this.stream.getStreamMode() == R5Stream.StreamMode.Susbscribe && this.stream.getNetworkIsReady()) {
            try {
                String commandDestination = scope + "/" + stream;
                Log.d("R5Connection", "switchStream( " + commandDestination + " )");
                switchStreamSend(this.stream, commandDestination);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void enableSrtp() {
        if(srtpKeySet == 1) {
            return;
        }
        try {
            // Generates a 1024-bit RSA key pair with public exponent 65537 and sends modulus,
            // public exponent and private exponent as Base64 in the form "[n,e,d]".
            KeyPairGenerator kpG = KeyPairGenerator.getInstance("RSA");
            BigInteger publicExponent = BigInteger.valueOf(65537);
            RSAKeyGenParameterSpec spec = new RSAKeyGenParameterSpec(1024, publicExponent);
            kpG.initialize(spec);
            KeyPair kp = kpG.generateKeyPair();
            byte[] privateExp;
            RSAPublicKey publicKey = ((RSAPublicKey) kp.getPublic());
            RSAPrivateKey privateKey = ((RSAPrivateKey) kp.getPrivate());

            StringBuilder sb = new StringBuilder().append("[");
            sb.append(Base64.encodeToString(publicKey.getModulus().toByteArray(), Base64.NO_WRAP)).append(',');
            sb.append(Base64.encodeToString(publicKey.getPublicExponent().toByteArray(), Base64.NO_WRAP)).append(',');
            privateExp = privateKey.getPrivateExponent().toByteArray();
            // A 1024-bit modulus always has its top bit set, so toByteArray gives 129 bytes with a
            // leading sign zero; a private exponent with its top bit clear gives 128 bytes, and
            // this pads it to the same 129-byte layout.
            if(privateExp.length == 128) {
                byte[] privateExpArray = new byte[129];
                java.lang.System.arraycopy(privateExp, 0, privateExpArray, 1, 128);
                privateExpArray[0] = 0;
                privateExp = privateExpArray;
            }
            sb.append(Base64.encodeToString(privateExp, Base64.NO_WRAP));
            sb.append("]");

            String finalExpression = sb.toString();

            // If setSRTPKey returns anything but 1, or any step throws (the exception is
            // swallowed), the next SRTP connection generates a new key and tries again.
            srtpKeySet = setSRTPKey(finalExpression);
        } catch(Exception e) {
        }
    }

    ////////////////////////////////////////
    ///     SharedObject Static Methods  ///
    ////////////////////////////////////////

    public static void so_cb(String method, String body) {
        // Only forwards to R5SharedObject's static dispatcher, which picks the target instance by
        // the name inside the body.
        R5SharedObject.so_cb(method, body);
    }

    ////////////////////////////////////////
    ///           Native Methods         ///
    ////////////////////////////////////////

    private native void startDataStream(R5Stream.StreamConfiguration configuration);
    private native void validateDataSdkLicense(String bundleId, String licenseKey);
    private native int setSRTPKey(String atomKeys);
    public native void connect(int type, String host, int port, String app, String playpath);
    public native void disconnect();
    public native void startStream(R5Stream.StreamConfiguration streamConfiguration);
    private native void stopDataStream();
    public native void switchStreamSend(R5Stream stream, String destination);
    public native void call(Object owner, R5RemoteCallContainer remoteCallContainer);
    public native void sharedObjectSend(Object owner, R5RemoteCallContainer customCallContainer);

    static {
        // Runs once at class initialization, so the native methods are linked before any instance
        // is created.
        System.loadLibrary("red5streaming");
    }
}
