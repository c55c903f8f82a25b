/*
 * Builds a multipart/form-data body in memory: text fields first, then each file's bytes. The
 * request's boundary opens each section, and a final boundary line closes the whole body.
 * getBodyContentType names the same boundary, so the header and body match. The raw
 * NetworkResponse of the reply goes to the listener.
 */
package com.meldelia.api;

import android.content.Context;
import android.webkit.MimeTypeMap;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * A Volley request that uploads files with text fields as multipart/form-data. Every file goes
 * under the one form name given (filePartName); the reply is handed on as it came. The context is
 * taken for the callers' sake and not needed here.
 */
public class CustomMultipartRequest extends Request<NetworkResponse> {

    private static final String LINE_END = "\r\n";
    private static final String TWO_HYPHENS = "--";

    /**
     * Made once per request from the clock; the same value appears in the Content-Type header and
     * in every delimiter of the body.
     */
    private final String boundary = "multipart-" + System.currentTimeMillis();
    private final Response.Listener<NetworkResponse> listener;
    private final ArrayList<File> files;
    private final Map<String, String> stringParts;
    private final Map<String, String> headers;
    private final String filePartName;

    public CustomMultipartRequest(int method, Context context, String url, Response.Listener<NetworkResponse> listener,
                                  Response.ErrorListener errorListener, ArrayList<File> files, Map<String, String> stringParts,
                                  Map<String, String> headers, String filePartName) {
        super(method, url, errorListener);
        this.listener = listener;
        this.files = files;
        this.stringParts = stringParts;
        this.headers = headers;
        this.filePartName = filePartName;
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        // Null headers mean none are sent, rather than a null map.
        return headers != null ? headers : new HashMap<String, String>();
    }

    @Override
    public String getBodyContentType() {
        return "multipart/form-data;boundary=" + boundary;
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        // The whole body, files included, is built in this buffer, so every file is held in memory
        // at once.
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        DataOutputStream dos = new DataOutputStream(bos);
        try {
            if (stringParts != null) {
                for (Map.Entry<String, String> entry : stringParts.entrySet()) {
                    writeTextPart(dos, entry.getKey(), entry.getValue());
                }
            }
            if (files != null) {
                for (File file : files) {
                    writeFilePart(dos, file);
                }
            }
            // Closing delimiter: two hyphens, the boundary and two hyphens again, e.g.
            // --multipart-123--.
            dos.writeBytes(TWO_HYPHENS + boundary + TWO_HYPHENS + LINE_END);
            return bos.toByteArray();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Reached only after an IOException, such as a file that can't be opened; the body is then
        // null.
        return null;
    }

    private void writeTextPart(DataOutputStream dos, String name, String value) throws IOException {
        dos.writeBytes(TWO_HYPHENS + boundary + LINE_END);
        // writeBytes keeps only the low byte of each char, so field names here and file names
        // below should be ASCII; the value itself is written as UTF-8 bytes.
        dos.writeBytes("Content-Disposition: form-data; name=\"" + name + "\"" + LINE_END);
        dos.writeBytes("Content-Type: text/plain; charset=UTF-8" + LINE_END);
        dos.writeBytes(LINE_END);
        dos.write((value == null ? "" : value).getBytes("UTF-8"));
        dos.writeBytes(LINE_END);
    }

    private void writeFilePart(DataOutputStream dos, File file) throws IOException {
        dos.writeBytes(TWO_HYPHENS + boundary + LINE_END);
        dos.writeBytes("Content-Disposition: form-data; name=\"" + filePartName + "\"; filename=\"" + file.getName() + "\"" + LINE_END);
        dos.writeBytes("Content-Type: " + mimeTypeOf(file) + LINE_END);
        dos.writeBytes(LINE_END);
        // Closed in finally so a read error partway through the copy doesn't leave the file open;
        // the copy runs 8 KB at a time.
        InputStream in = new FileInputStream(file);
        try {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                dos.write(buffer, 0, read);
            }
        } finally {
            in.close();
        }
        dos.writeBytes(LINE_END);
    }

    private String mimeTypeOf(File file) {
        String name = file.getName();
        // The lowercased text after the last dot picks the type: Photo.JPG looks up jpg and
        // archive.tar.gz looks up gz. No dot, or an unknown extension, gives
        // application/octet-stream.
        int dot = name.lastIndexOf('.');
        String type = dot >= 0 ? MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substring(dot + 1).toLowerCase()) : null;
        return type != null ? type : "application/octet-stream";
    }

    @Override
    protected Response<NetworkResponse> parseNetworkResponse(NetworkResponse response) {
        // The response passes through unparsed, with cache entries taken from its headers.
        return Response.success(response, HttpHeaderParser.parseCacheHeaders(response));
    }

    @Override
    protected void deliverResponse(NetworkResponse response) {
        listener.onResponse(response);
    }
}
