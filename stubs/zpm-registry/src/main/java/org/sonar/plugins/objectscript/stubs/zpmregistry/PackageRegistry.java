package org.sonar.plugins.objectscript.stubs.zpmregistry;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * Stand-in for the community package registry that ModuleReferencesProcessor asks for the
 * dependencies of a module.xml; the real one cannot be reached here. It serves the files
 * {@code <name>-<version>.tgz} of one folder on 127.0.0.1:
 * <ul>
 *   <li>{@code GET /packages/<name>/} and {@code /packages/<name>/<version>} answer the descriptor
 *   JSON {@code {"name", "version", "url", "versions"}}; without a version it describes the highest
 *   one; versions are listed from lowest to highest; an unknown name or version answers 404;</li>
 *   <li>{@code GET /download/<file>} ({@code url} of a descriptor) answers that file.</li>
 * </ul>
 * Start it with {@code java PackageRegistry <folder> <port>} and point the plug-in at it with
 * {@code -Dsonar.objectscript.zpm.registry=http://127.0.0.1:<port>/packages}.
 */
public final class PackageRegistry {
  private final Path folder;
  private final HttpServer server;

  /**
   * Starts serving {@code folder} on {@code port} of 127.0.0.1; port 0 takes a free one.
   */
  public PackageRegistry(Path folder, int port) throws IOException {
    this.folder = folder.toAbsolutePath().normalize();
    server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
    server.createContext("/packages/", this::describe);
    server.createContext("/download/", this::download);
    server.start();
  }

  /**
   * The registry URL the plug-in takes, e.g. {@code http://127.0.0.1:8080/packages}.
   */
  public String getUrl() {
    return "http://127.0.0.1:" + server.getAddress().getPort() + "/packages";
  }

  public void stop() {
    server.stop(0);
  }

  private void describe(HttpExchange exchange) throws IOException {
    String[] parts = exchange.getRequestURI().getPath().substring("/packages/".length()).split("/");
    String name = parts[0];
    List<String> versions;
    try (Stream<Path> files = Files.list(folder)) {
      versions = files.map(file -> file.getFileName().toString())
          .filter(file -> file.startsWith(name + "-") && file.endsWith(".tgz"))
          .map(file -> file.substring(name.length() + 1, file.length() - ".tgz".length()))
          .filter(version -> !version.isEmpty() && Character.isDigit(version.charAt(0)))
          .sorted(PackageRegistry::compareVersions)
          .collect(Collectors.toList());
    }
    String version = parts.length > 1 ? parts[1] : versions.isEmpty() ? "" : versions.get(versions.size() - 1);
    if (!versions.contains(version)) {
      answer(exchange, 404, new byte[0]);
      return;
    }
    String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/download/" + name + "-" + version + ".tgz";
    String json = String.format("{\"name\":\"%s\",\"version\":\"%s\",\"url\":\"%s\",\"versions\":[%s]}", name, version,
        url, versions.stream().map(v -> "\"" + v + "\"").collect(Collectors.joining(",")));
    exchange.getResponseHeaders().set("Content-Type", "application/json");
    answer(exchange, 200, json.getBytes(StandardCharsets.UTF_8));
  }

  private void download(HttpExchange exchange) throws IOException {
    Path file = folder.resolve(exchange.getRequestURI().getPath().substring("/download/".length())).normalize();
    if (!folder.equals(file.getParent()) || !Files.isRegularFile(file)) {
      answer(exchange, 404, new byte[0]);
      return;
    }
    answer(exchange, 200, Files.readAllBytes(file));
  }

  private static void answer(HttpExchange exchange, int status, byte[] body) throws IOException {
    exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
    try (OutputStream out = exchange.getResponseBody()) {
      out.write(body);
    }
  }

  /**
   * Compares dot-separated versions part by part, numerically where both parts are numbers, so
   * that 1.10 comes after 1.9.
   */
  private static int compareVersions(String a, String b) {
    String[] x = a.split("\\.");
    String[] y = b.split("\\.");
    for (int i = 0; i < Math.min(x.length, y.length); i++) {
      int c = x[i].matches("\\d+") && y[i].matches("\\d+")
          ? Long.compare(Long.parseLong(x[i]), Long.parseLong(y[i])) : x[i].compareTo(y[i]);
      if (c != 0) {
        return c;
      }
    }
    return Integer.compare(x.length, y.length);
  }

  public static void main(String[] args) throws IOException {
    PackageRegistry registry = new PackageRegistry(Paths.get(args[0]), Integer.parseInt(args[1]));
    System.out.println("Package registry stand-in serving " + args[0] + " at " + registry.getUrl());
  }
}
