/*
 * Keeps one server for the whole test JVM and publishes its address in a system property from the
 * static block. Each test is wrapped so it first stops the server and starts a new one on the same
 * port. Tests reach the current instance through server(). The class-loader settings leave this
 * class and the server's package outside the sandbox, so both sides see the same object.
 */
package com.torvalor.szhy;

import localserver.LocalServer;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.junit.runners.model.Statement;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

import java.io.IOException;

/**
 * Runs the app under Robolectric against the local server stand-in, started before any app class
 * loads (Constant.HOST reads its address from the "szhy.host" setting) and started afresh on the
 * same port before each test, so every test begins from the seed data.
 */
public class AppTestRunner extends RobolectricTestRunner {

    private static LocalServer server;

    static {
        // Port 0 lets the system pick a free port. Restarts reuse that port, so the address
        // already published stays valid.
        server = start(0);
        System.setProperty("szhy.host", server.baseUrl());
    }

    public AppTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    public static LocalServer server() {
        return server;
    }

    private static LocalServer start(int port) {
        try {
            return LocalServer.start(port);
        } catch (IOException e) {
            // The unchecked wrapper lets start be called from the static block and from evaluate.
            throw new IllegalStateException(e);
        }
    }

    @Override
    protected Statement methodBlock(FrameworkMethod method) {
        final Statement test = super.methodBlock(method);
        return new Statement() {
            @Override
            public void evaluate() throws Throwable {
                int port = server.getPort();
                // Stop comes before the new start because both use the same port.
                server.stop();
                server = start(port);
                test.evaluate();
            }
        };
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        // The server lives outside the sandbox, so tests and the runner share it.
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquirePackage("localserver")
                .doNotAcquireClass(AppTestRunner.class)
                .build();
    }
}
