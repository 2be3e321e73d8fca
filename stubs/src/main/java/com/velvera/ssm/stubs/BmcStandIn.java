/*
 * Differs from a Redfish service in ways the tests rely on. Tasks it creates never advance by
 * themselves. Manager.Reset, Bios.ResetBios, File.Export and File.Import answer 204 and change
 * nothing. Firmware pushes finish at once, whatever the body.
 */
package com.velvera.ssm.stubs;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.time.OffsetDateTime;
import java.util.Base64;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Stream;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stand-in for a server's BMC (or a blade chassis' CMM), which is a device and cannot be had here.
 * It serves a folder of Redfish resources over HTTPS on 127.0.0.1 with a self-signed certificate made at start,
 * one {@code index.json} per resource in the folder of its URL path, and changes them as the device would:
 * PATCH merges, POST to a collection adds a member, DELETE removes it, POST to an action applies it.
 */
public final class BmcStandIn {
    private static final ObjectMapper MAPPER = new ObjectMapper();
    private static final String SERVICE_ROOT = "/redfish/v1";
    private static final String TASKS = "/redfish/v1/TaskService/Tasks";
    private static final char[] KEY_PASSWORD = "standin".toCharArray();
    private static SSLContext sslContext;

    private final Map<String, ObjectNode> resources = new ConcurrentHashMap<>();
    private final Map<String, byte[]> lastBodies = new ConcurrentHashMap<>();
    private final Set<String> erasingDrives = new HashSet<>();
    private final String authorization;
    private final HttpsServer server;

    private BmcStandIn(Path dataDir, int port, String user, String password) throws IOException {
        try (Stream<Path> files = Files.walk(dataDir)) {
            for (Path file : (Iterable<Path>) files.filter(f -> f.endsWith("index.json"))::iterator) {
                String path = "/" + dataDir.relativize(file.getParent()).toString().replace('\\', '/');
                resources.put(path, (ObjectNode) MAPPER.readTree(file.toFile()));
            }
        }
        authorization = "Basic " + Base64.getEncoder().encodeToString((user + ":" + password).getBytes(StandardCharsets.UTF_8));
        server = HttpsServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(getSslContext()));
        server.createContext("/", this::handle);
        server.start();
    }

    public static BmcStandIn start(Path dataDir, int port, String user, String password) throws IOException {
        return new BmcStandIn(dataDir, port, user, password);
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public void put(String path, String json) throws IOException {
        resources.put(path, (ObjectNode) MAPPER.readTree(json));
    }

    public void remove(String path) {
        resources.remove(path);
    }

    public String get(String path) {
        ObjectNode resource = resources.get(path);
        return resource == null ? null : resource.toString();
    }

    public byte[] lastBody(String path) {
        return lastBodies.get(path);
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceAll("(.)/+$", "$1");
        String method = exchange.getRequestMethod();
        byte[] body;
        try (InputStream in = exchange.getRequestBody()) {
            body = in.readAllBytes();
        }
        try {
            // Only HTTP Basic with the configured user passes. A session token in X-Auth-Token,
            // which a Redfish service accepts, is refused here with 401.
            if (!(method.equals("GET") && path.equals(SERVICE_ROOT))
                    && !authorization.equals(exchange.getRequestHeaders().getFirst("Authorization"))) {
                reply(exchange, 401, error("Base.1.0.NoValidSession", "Invalid user name or password"));
                return;
            }
            if (!method.equals("GET")) {
                lastBodies.put(path, body);
            }
            ObjectNode resource = resources.get(path);
            if (method.equals("POST") && path.contains("/Actions/")) {
                action(exchange, path, body);
            } else if (method.equals("POST") && path.endsWith("ActivateLicense")) {
                // Every license activation is refused, whatever the key.
                reply(exchange, 400, error("LicenseManager.ActivationRefused", "The license key is not valid for this device"));
            } else if (method.equals("POST") && path.equals(text(resources.get("/redfish/v1/UpdateService"), "MultipartHttpPushUri"))) {
                replyTask(exchange, "Firmware upload", "Completed");
            } else if (resource == null) {
                reply(exchange, 404, error("Base.1.0.ResourceMissingAtURI", "The resource at " + path + " was not found"));
            } else if (method.equals("GET")) {
                reply(exchange, 200, resource);
            } else if (method.equals("PATCH")) {
                merge(resource, MAPPER.readTree(body));
                reply(exchange, 200, resource);
            } else if (method.equals("POST") && resource.has("Members")) {
                ObjectNode member = addMember(path, (ObjectNode) MAPPER.readTree(body));
                exchange.getResponseHeaders().add("Location", member.get("@odata.id").asText());
                reply(exchange, 201, member);
            } else if (method.equals("DELETE")) {
                resources.remove(path);
                removeMember(path);
                reply(exchange, 204, null);
            } else {
                reply(exchange, 405, error("Base.1.0.OperationNotAllowed", method + " is not allowed on " + path));
            }
        } catch (IOException | RuntimeException e) {
            reply(exchange, 400, error("Base.1.0.MalformedJSON", String.valueOf(e.getMessage())));
        }
    }

    private void action(HttpExchange exchange, String path, byte[] body) throws IOException {
        String owner = path.substring(0, path.indexOf("/Actions/"));
        String name = path.substring(path.lastIndexOf('/') + 1);
        ObjectNode resource = resources.get(owner);
        JsonNode parameters = body.length == 0 ? MAPPER.createObjectNode() : MAPPER.readTree(body);
        if (resource == null) {
            reply(exchange, 404, error("Base.1.0.ResourceMissingAtURI", "The resource at " + owner + " was not found"));
            return;
        }
        switch (name) {
            case "ComputerSystem.Reset":
                String resetType = parameters.path("ResetType").asText();
                // The change is immediate, and only ForceOff and GracefulShutdown give Off.
                // PushPowerButton, which toggles power on a Redfish system, and Nmi, which leaves
                // it as it is, both give On here.
                resource.put("PowerState", resetType.equals("ForceOff") || resetType.equals("GracefulShutdown") ? "Off" : "On");
                break;
            case "VirtualMedia.InsertMedia":
                resource.put("Image", parameters.path("Image").asText());
                resource.put("Inserted", true);
                break;
            case "VirtualMedia.EjectMedia":
                resource.putNull("Image");
                resource.put("Inserted", false);
                break;
            case "LogService.ClearLog":
                ObjectNode entries = resources.get(owner + "/Entries");
                Iterator<JsonNode> members = entries.withArray("Members").elements();
                while (members.hasNext()) {
                    resources.remove(members.next().path("@odata.id").asText());
                }
                entries.putArray("Members");
                entries.put("Members@odata.count", 0);
                break;
            case "Drive.SecureErase":
                if (!"Enabled".equals(resource.path("Status").path("State").asText())) {
                    reply(exchange, 400, error("Drive.SecureEraseFailed", "Start secure erase fail"));
                } else if (!erasingDrives.add(owner)) {
                    reply(exchange, 400, error("Drive.SecureEraseInProgress", "Secure erase is in progress"));
                } else {
                    replyTask(exchange, "Secure erase of " + owner, "Running");
                }
                return;
            case "UpdateService.StartUpdate":
            case "SmcUpdateService.Install":
                replyTask(exchange, name, "Completed");
                return;
            case "Manager.Reset":
            case "Bios.ResetBios":
            case "File.Export":
            case "File.Import":
                break;
            default:
                reply(exchange, 400, error("Base.1.0.ActionNotSupported", name + " is not supported"));
                return;
        }
        reply(exchange, 204, null);
    }

    /** Answers 202 with a task added to the task service. */
    private void replyTask(HttpExchange exchange, String name, String taskState) throws IOException {
        String now = OffsetDateTime.now().withNano(0).toString();
        ObjectNode task = MAPPER.createObjectNode();
        task.put("@odata.type", "#Task.v1_4_3.Task");
        task.put("Name", name);
        task.put("TaskState", taskState);
        task.put("StartTime", now);
        boolean completed = taskState.equals("Completed");
        if (completed) {
            task.put("EndTime", now);
        }
        task.put("PercentComplete", completed ? 100 : 0);
        task.putArray("Messages");
        addMember(TASKS, task);
        exchange.getResponseHeaders().add("Location", task.get("@odata.id").asText());
        reply(exchange, 202, task);
    }

    private ObjectNode addMember(String collectionPath, ObjectNode member) {
        ArrayNode members = resources.get(collectionPath).withArray("Members");
        int id = 1;
        while (resources.containsKey(collectionPath + "/" + id)) {
            id++;
        }
        String memberPath = collectionPath + "/" + id;
        member.put("@odata.id", memberPath);
        member.put("Id", String.valueOf(id));
        resources.put(memberPath, member);
        members.addObject().put("@odata.id", memberPath);
        resources.get(collectionPath).put("Members@odata.count", members.size());
        return member;
    }

    private void removeMember(String memberPath) {
        ObjectNode collection = resources.get(memberPath.substring(0, memberPath.lastIndexOf('/')));
        if (collection != null && collection.has("Members")) {
            Iterator<JsonNode> members = collection.withArray("Members").elements();
            while (members.hasNext()) {
                if (members.next().path("@odata.id").asText().equals(memberPath)) {
                    members.remove();
                }
            }
            collection.put("Members@odata.count", collection.withArray("Members").size());
        }
    }

    private static void merge(ObjectNode target, JsonNode patch) {
        patch.fields().forEachRemaining(field -> {
            JsonNode current = target.get(field.getKey());
            if (current instanceof ObjectNode && field.getValue().isObject()) {
                merge((ObjectNode) current, field.getValue());
            } else {
                target.set(field.getKey(), field.getValue());
            }
        });
    }

    private static String text(JsonNode node, String field) {
        return node == null ? null : node.path(field).asText(null);
    }

    private static ObjectNode error(String messageId, String message) {
        ObjectNode error = MAPPER.createObjectNode();
        ObjectNode content = error.putObject("error");
        content.put("code", messageId);
        content.put("message", message);
        content.putArray("@Message.ExtendedInfo").addObject().put("MessageId", messageId).put("Message", message);
        return error;
    }

    private static void reply(HttpExchange exchange, int status, JsonNode body) throws IOException {
        byte[] bytes = body == null ? new byte[0] : MAPPER.writeValueAsBytes(body);
        exchange.getResponseHeaders().add("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** A key pair and self-signed certificate made with the JDK's keytool, once per process. */
    private static synchronized SSLContext getSslContext() throws IOException {
        if (sslContext != null) {
            return sslContext;
        }
        Path keyStoreFile = Files.createTempDirectory("bmc-standin").resolve("standin.p12");
        Process keytool = new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "keytool").toString(),
                "-genkeypair", "-alias", "bmc", "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650",
                "-dname", "CN=BMC stand-in", "-storetype", "PKCS12", "-keystore", keyStoreFile.toString(),
                "-storepass", new String(KEY_PASSWORD), "-keypass", new String(KEY_PASSWORD))
                .redirectErrorStream(true).start();
        try {
            String output = new String(keytool.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            if (keytool.waitFor() != 0) {
                throw new IOException("keytool failed: " + output);
            }
            KeyStore keyStore = KeyStore.getInstance("PKCS12");
            try (InputStream in = Files.newInputStream(keyStoreFile)) {
                keyStore.load(in, KEY_PASSWORD);
            }
            KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            keyManagers.init(keyStore, KEY_PASSWORD);
            sslContext = SSLContext.getInstance("TLS");
            sslContext.init(keyManagers.getKeyManagers(), null, null);
            return sslContext;
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IOException(e);
        } catch (java.security.GeneralSecurityException e) {
            throw new IOException(e);
        }
    }

    /** Usage: BmcStandIn PORT DATA_DIR USER PASSWORD */
    public static void main(String[] args) throws IOException {
        if (args.length != 4) {
            System.err.println("Usage: BmcStandIn PORT DATA_DIR USER PASSWORD");
            System.exit(2);
        }
        BmcStandIn standIn = start(Paths.get(args[1]), Integer.parseInt(args[0]), args[2], args[3]);
        System.out.println("BMC stand-in serving " + args[1] + " on https://127.0.0.1:" + standIn.getPort());
    }
}
