/*
 * Mirrors a named remote shared object by keeping a local JSON copy of its properties, sending
 * changes and method calls through an R5Connection, and delivering incoming changes and calls to a
 * client object by reflection. Each instance joins a static list that so_cb searches by name,
 * newest first. Local changes go out at once, or after a positive setFPS, from a background thread
 * that sends one queued dirty key per frame. Construction sends sharedObjectGetRemote, and a
 * success reply triggers sharedObjectConnect.
 */
package com.veldano.streaming;

import android.util.Log;

import java.lang.reflect.Method;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class R5SharedObject {
    /**
     * Instances leave this list only through close, so one that is never closed keeps being
     * matched by so_cb.
     */
    private static ArrayList<R5SharedObject> instances;

    private String name;

    public Object client;
    public JSONObject data;

    private R5Connection connection;
    /**
     * Milliseconds between dirty-key sends; zero or less means setDirty sends immediately.
     */
    private double frameInterval;
    private Thread fpsThread;
    /**
     * Keys waiting to be sent, oldest first and without duplicates; it is locked on itself when
     * changed, because the fps thread drains it while setDirty and so_cb add or remove keys.
     */
    private ArrayList<String> dirtyKeys;

    public R5SharedObject(String name, R5Connection connection) {
        this.name = name;
        this.connection = connection;
        this.frameInterval = -1;

        if(instances == null) {
            instances = new ArrayList<>();
        }

        instances.add(0, this);

        dirtyKeys = new ArrayList<>();

        if(connection.isConnectionActive()) {
            connection.connectToSharedObject(name);
        } else {
            Log.d("SharedObject", "Connection is not currently active");
        }
    }

    /**
     * Static hooks used by the fps thread; pumpDirty sends at most one key per call.
     */
    public static void pumpDirty(R5SharedObject so) {
        so.sendNextDirty();
    }

    public static double getFrameInterval(R5SharedObject so) {

        return so.frameInterval;
    }

    public static void so_cb(String name, String data) {
        JSONObject dataObject;
        String soName;
        try {
            // Each message must carry data.name; malformed JSON is printed and dropped before any
            // lookup.
            dataObject = new JSONObject(data).getJSONObject("data");
            soName = dataObject.getString("name");
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }

        R5SharedObject selectedSO = null;
        for(R5SharedObject so : instances) {
            if(so.getName().equals(soName)) {
                selectedSO = so;
                break;
            }
        }

        // Messages for an unknown name, or for an instance without a client, are dropped, even
        // those that would only update data.
        if(selectedSO == null || selectedSO.client == null) {
            System.out.println("No client to handle object calls");
            return;
        }

        try {
            if(name.equals("sharedObjectGetRemote")) {
                // The remote-get reply counts as success when its message contains success,
                // aquired or acquired in any case; only then is sharedObjectConnect sent.
                if(dataObject.getString("message").toLowerCase().contains("success") ||
                        dataObject.getString("message").toLowerCase().contains("aquired") ||
                        dataObject.getString("message").toLowerCase().contains("acquired")) {
                    selectedSO.sendToConnection("{\"sharedObjectConnect\":{\"name\":\"" + selectedSO.getName() + "\"}}");
                }
            } else if(name.equals("onSharedObjectConnect")) {
                // The connect reply replaces local data wholesale with its value object, or with
                // an empty object when none is present.
                selectedSO.data = dataObject.optJSONObject("value");
                if(selectedSO.data == null) {
                    selectedSO.data = new JSONObject();
                }
                selectedSO.callClientMethod("onSharedObjectConnect", selectedSO.data);
            } else if(name.equals("onSharedObject")) {
                JSONArray eventArray = dataObject.getJSONArray("events");
                for(int i = 0; i < eventArray.length(); i++) {
                    JSONObject event = eventArray.getJSONObject(i);
                    int eventSubtype = event.getInt("subtype");
                    switch (eventSubtype) {
                        // Subtype 6 calls the named client method with only the first element of
                        // the value array, which must be a JSON object.
                        case 6: {
                            String callMethod = event.getString("method");
                            JSONArray paramsArray = event.getJSONArray("value");
                            JSONObject params = paramsArray.getJSONObject(0);
                            selectedSO.callClientMethod(callMethod, params);
                        }
                        break;

                        case 4: {
                            String attribute = event.getString("attribute");
                            Object value = event.get("value");

                           // Subtype 4 applies a change only when it differs from the local copy,
                           // e.g. a remote score of 5 when local already holds 5 is ignored and no
                           // onUpdateProperty fires.
                           if(selectedSO.getData() == null || !selectedSO.getData().has(attribute) ||
                                   !selectedSO.getData().get(attribute).equals(value)) {
                               selectedSO.updateProperty(attribute, value);
                               // A pending local change to the same key is discarded, so the next
                               // dirty send does not overwrite the remote value.
                               synchronized (selectedSO.dirtyKeys) {
                                   if(selectedSO.dirtyKeys.contains(attribute)) {
                                       selectedSO.dirtyKeys.remove(attribute);
                                   }
                               }
                               JSONObject update = new JSONObject();
                               update.put(attribute, value);
                               selectedSO.callClientMethod("onUpdateProperty", update);
                           }
                        }
                        break;
                    }
                }
            }
        } catch (Exception e) {
            // malformed messages are ignored
        }
    }

    public void close() {
        // Interrupts the fps thread, sends sharedObjectClose and leaves the registry; keys still
        // queued are not sent.
        if (fpsThread != null) {
            fpsThread.interrupt();
        }
        sendToConnection("{\"sharedObjectClose\":{\"name\":\"" + name + "\"}}");

        instances.remove(this);
    }

    public JSONObject getData() {
        return data;
    }

    public String getName() {
        return name;
    }

    /**
     * Tries an exact public method taking one JSONObject, then any public method with the same
     * signature whose name matches ignoring case; returns null if neither exists.
     */
    public Method selectorForMethod(String methodName) {
        Class cArg[] = {JSONObject.class};
        Class clientClazz = client.getClass();
        try {
            return clientClazz.getMethod(methodName, cArg);
        } catch (Exception e) {
            // fall back to a case-insensitive search below
        }
        for (Method m : clientClazz.getMethods()) {
            Class cArgs[] = m.getParameterTypes();
            if (m.getName().equalsIgnoreCase(methodName)) {
                if (cArgs.length == 1 && cArgs[0] == JSONObject.class) {
                    return m;
                }
            }
        }
        return null;
    }

    public void send(String functionName, JSONObject parameters) {
        JSONObject interior = new JSONObject();
        try {
            interior.put("name", this.name);
            interior.put("call", functionName);
            // The parameters are wrapped in a one-element array, so send("move", {"x":1}) carries
            // call move and params [{"x":1}] inside a sharedObjectSend message.
            interior.put("params", new JSONArray("[" + parameters.toString() + "]"));

            JSONObject msg = new JSONObject("{\"sharedObjectSend\":" + interior.toString() + "}");
            String json = msg.toString();

            sendToConnection(json);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setDirty(String key) {
        // The key must already exist in data; an unknown key is only reported on stdout.
        if (!data.has(key)) {
            System.out.println("Object does not have key: " + key + "; cannot set invalid key dirty.");
            return;
        }

        // Without a positive frame rate the value is sent at once; otherwise the key is queued
        // once, and repeated calls before the next frame send only the value current at send time.
        if (frameInterval <= 0) {
            try {
                sendPropertyUpdate(key, this.data.get(key));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            synchronized (dirtyKeys) {
                if (!dirtyKeys.contains(key)) {
                    dirtyKeys.add(key);
                }
            }
        }
    }

    public void setFPS(int fps) {
        // A rate of zero or less switches back to immediate sends; if a thread was running, every
        // queued key is flushed now.
        if (fps <= 0) {
            frameInterval = -1;
            if(fpsThread != null) {
                fpsThread.interrupt();
                fpsThread = null;

                while(dirtyKeys.size() > 0) {
                    sendNextDirty();
                }
            }
        } else {
            // E.g. 20 fps gives 1000.0 / 20 = 50 ms; 3 fps gives 333.33, which the sleep cast
            // truncates to 333 ms.
            frameInterval = 1000.0 / (double) fps;

            if(fpsThread != null) {
                fpsThread.interrupt();
            }
            fpsThread = new Thread(new Runnable() {
                @Override
                public void run() {
                    while (!Thread.interrupted()) {
                        pumpDirty(R5SharedObject.this);
                        try {
                            Thread.sleep((long)getFrameInterval(R5SharedObject.this));
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                            // sleep clears the interrupt flag when it throws, so setting it again
                            // lets the loop condition end the thread.
                            Thread.currentThread().interrupt();
                        }
                    }
                }
            });
            fpsThread.start();
        }
    }

    /**
     * Stores the value locally, then marks it dirty so it goes out now or on the next frame.
     */
    public void setProperty(String key, Object value) {
        updateProperty(key, value);
        setDirty(key);
    }

    public void updateProperty(String key, Object value) {
        try {
            if (this.data == null) {
                this.data = new JSONObject();
            }
            this.data.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void sendNextDirty() {
        String key;
        // The key is taken under the lock but sent outside it, using the value stored at send
        // time.
        synchronized (dirtyKeys) {
            if (dirtyKeys.size() == 0) {
                return;
            }
            key = dirtyKeys.remove(0);
        }
        try {
            sendPropertyUpdate(key, this.data.get(key));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike selectorForMethod, this needs an exact, case-sensitive name; a missing method or an
     * exception from the client is only printed.
     */
    private void callClientMethod(String functionName, JSONObject parameters) {
        if (client != null) {
            try {
                Class cArg[] = {JSONObject.class};
                Class clientClazz = client.getClass();
                Method method = clientClazz.getMethod(functionName, cArg);
                method.invoke(client, parameters);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void sendPropertyUpdate(String key, Object value) {
        JSONObject interior = new JSONObject();
        try {
            interior.put("name", this.name);
            interior.put("key", key);
            interior.put("value", value);

            // Wraps name, key and value in a sharedObjectSetProperty message for the connection to
            // route.
            JSONObject msg = new JSONObject("{\"sharedObjectSetProperty\":" + interior.toString() + "}");
            String json = msg.toString();

            sendToConnection(json);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void sendToConnection(String sharedObjectMessage) {
        connection.sharedObjectSend(sharedObjectMessage);
    }
}
