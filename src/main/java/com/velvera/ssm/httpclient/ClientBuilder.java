/*
 * Fluent setters record pool, mapper and request options, and build() turns them into a RESTEasy
 * client whose requests go through a pooled Apache HttpClient. Nothing is read until build(), so
 * the setters may come in any order and one builder can be built more than once. JSON bodies are
 * handled by Jackson with the mapper from ObjectMapperFactory.
 */
package com.velvera.ssm.httpclient;

import com.fasterxml.jackson.databind.Module;
import com.fasterxml.jackson.jaxrs.json.JacksonJsonProvider;

import java.security.GeneralSecurityException;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.ws.rs.client.Client;

import org.apache.http.client.config.RequestConfig;
import org.apache.http.config.RegistryBuilder;
import org.apache.http.conn.socket.ConnectionSocketFactory;
import org.apache.http.conn.socket.PlainConnectionSocketFactory;
import org.apache.http.conn.ssl.NoopHostnameVerifier;
import org.apache.http.conn.ssl.SSLConnectionSocketFactory;
import org.apache.http.conn.ssl.TrustAllStrategy;
import org.apache.http.impl.client.HttpClientBuilder;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.impl.conn.ManagedHttpClientConnectionFactory;
import org.apache.http.impl.conn.PoolingHttpClientConnectionManager;
import org.apache.http.ssl.SSLContexts;
import org.jboss.resteasy.client.jaxrs.ResteasyClientBuilder;
import org.jboss.resteasy.client.jaxrs.engines.ApacheHttpClient43Engine;

/**
 * Builds a JAX-RS client on a pooled Apache HttpClient that accepts the self-signed certificate a BMC presents.
 */
public class ClientBuilder {
    /**
     * Used only when enableClearConnection() was called: pooled connections idle longer than this
     * are closed.
     */
    private static final long IDLE_CONNECTION_SECONDS = 30;

    /**
     * Both pool limits stay 0 unless set and are passed to the pool unchanged.
     */
    private int maxConnection;
    private int maxConnectionPerRoute;
    /**
     * Null unless set; handed to the connection manager as is.
     */
    private ManagedHttpClientConnectionFactory connectionFactory;
    /**
     * Empty by default, so the mapper gets only the Java time module.
     */
    private Module[] modules = new Module[0];
    private boolean clearConnection;
    private RequestConfig requestConfig = RequestConfig.DEFAULT;

    public ClientBuilder withMaxConnection(int maxConnection) {
        this.maxConnection = maxConnection;
        return this;
    }

    public ClientBuilder withMaxConnectionPerRoute(int maxConnectionPerRoute) {
        this.maxConnectionPerRoute = maxConnectionPerRoute;
        return this;
    }

    public ClientBuilder withManagedConnectionFactory(ManagedHttpClientConnectionFactory connectionFactory) {
        this.connectionFactory = connectionFactory;
        return this;
    }

    public ClientBuilder withModules(Module... modules) {
        this.modules = modules;
        return this;
    }

    public ClientBuilder enableClearConnection() {
        this.clearConnection = true;
        return this;
    }

    public ClientBuilder withRequestConfig(RequestConfig requestConfig) {
        this.requestConfig = requestConfig;
        return this;
    }

    /**
     * Each call makes a new TLS context, connection pool and HTTP client, so clients built from
     * one builder share no connections.
     */
    public Client build() {
        SSLContext sslContext;
        try {
            sslContext = SSLContexts.custom().loadTrustMaterial(TrustAllStrategy.INSTANCE).build();
        } catch (GeneralSecurityException e) {
            // A TLS setup failure surfaces unchecked, so build() declares no exception.
            throw new IllegalStateException("Cannot set up TLS", e);
        }
        PoolingHttpClientConnectionManager connectionManager = new PoolingHttpClientConnectionManager(
                RegistryBuilder.<ConnectionSocketFactory>create()
                        .register("http", PlainConnectionSocketFactory.getSocketFactory())
                        .register("https", new SSLConnectionSocketFactory(sslContext, NoopHostnameVerifier.INSTANCE))
                        .build(),
                connectionFactory);
        connectionManager.setMaxTotal(maxConnection);
        connectionManager.setDefaultMaxPerRoute(maxConnectionPerRoute);

        HttpClientBuilder httpClientBuilder = HttpClients.custom()
                .setConnectionManager(connectionManager)
                .setDefaultRequestConfig(requestConfig);
        if (clearConnection) {
            // Has the HttpClient run a background eviction thread that closes expired connections
            // and those idle longer than IDLE_CONNECTION_SECONDS.
            httpClientBuilder.evictExpiredConnections().evictIdleConnections(IDLE_CONNECTION_SECONDS, TimeUnit.SECONDS);
        }

        // The cast holds only when RESTEasy is the JAX-RS implementation found at runtime;
        // otherwise it throws ClassCastException.
        return ((ResteasyClientBuilder) javax.ws.rs.client.ClientBuilder.newBuilder())
                .httpEngine(new ApacheHttpClient43Engine(httpClientBuilder.build()))
                .register(new JacksonJsonProvider(ObjectMapperFactory.createObjectMapper(modules)))
                .build();
    }
}
