/*
 * A plain stand-in for the rewards SDK's backend, which can't be had here. It runs in-process on
 * 127.0.0.1 and answers the SDK's story, claim and reward image requests; it is not the real
 * service. Point the SDK at it with the system property belbelix.server = address().
 */
package stubs;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import javax.imageio.ImageIO;

import org.json.JSONObject;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

public class RewardServer {

	private static final String NAME = "Reward Stand-in";
	private final String mApiKey;
	private final Set<String> mFiringActions;
	private final Set<String> mIssuedRewards = ConcurrentHashMap.newKeySet();
	private final AtomicInteger mNextReward = new AtomicInteger(1);
	private final HttpServer mServer;

	/**
	 * Starts on a free port. Stories whose action is one of firingActions get a reward.
	 */
	public RewardServer(String apiKey, String... firingActions) throws IOException {
		mApiKey = apiKey;
		mFiringActions = new HashSet<String>(Arrays.asList(firingActions));
		mServer = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		mServer.createContext("/api/v1/stories/", exchange -> handle(exchange, true));
		mServer.createContext("/api/v1/claims/", exchange -> handle(exchange, false));
		mServer.createContext("/api/v1/rewards/", this::sendImage);
		mServer.start();
	}

	/**
	 * The base address to set as belbelix.server.
	 */
	public String address() {
		return "http://127.0.0.1:" + mServer.getAddress().getPort();
	}

	public void stop() {
		mServer.stop(0);
	}

	private void handle(HttpExchange exchange, boolean story) throws IOException {
		try {
			String query = exchange.getRequestURI().getRawQuery();
			if (!"POST".equals(exchange.getRequestMethod()) || !("api_key=" + mApiKey).equals(query)) {
				send(exchange, 403, "Invalid API key", "text/plain");
				return;
			}
			JSONObject body = new JSONObject(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.ISO_8859_1));
			if (story)
				createStory(exchange, body);
			else
				createClaim(exchange, body);
		}
		catch (Exception e) {
			send(exchange, 400, "Bad request: " + e.getMessage(), "text/plain");
		}
	}

	private void createStory(HttpExchange exchange, JSONObject body) throws Exception {
		String action = body.getString("action");
		JSONObject response = new JSONObject();
		if (mFiringActions.contains(action)) {
			int id = mNextReward.getAndIncrement();
			String uri = "/api/v1/rewards/" + id + "/";
			mIssuedRewards.add(uri);
			JSONObject enhancement = new JSONObject();
			enhancement.put("resourceUri", uri);
			enhancement.put("headline", "A reward for " + action);
			enhancement.put("providerName", NAME);
			enhancement.put("img", address() + uri + "image.png");
			response.put("enhancement", enhancement);
		}
		else
			response.put("enhancement", JSONObject.NULL);
		send(exchange, 201, response.toString(), "application/json");
	}

	private void createClaim(HttpExchange exchange, JSONObject body) throws Exception {
		String reward = body.getString("reward");
		if (!mIssuedRewards.contains(reward)) {
			send(exchange, 404, "Unknown reward", "text/plain");
			return;
		}
		JSONObject claim = new JSONObject();
		claim.put("reward", reward);
		claim.put("email", body.getString("email"));
		send(exchange, 201, claim.toString(), "application/json");
	}

	/**
	 * A small PNG of one solid colour. Sent as application/octet-stream: for an image/* reply the
	 * JVM's URLConnection.getContent() hands back an image producer, not a stream.
	 */
	private void sendImage(HttpExchange exchange) throws IOException {
		BufferedImage image = new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB);
		for (int x = 0; x < 16; x++)
			for (int y = 0; y < 16; y++)
				image.setRGB(x, y, new Color(0x00A40D).getRGB());
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		ImageIO.write(image, "png", png);
		send(exchange, 200, png.toByteArray(), "application/octet-stream");
	}

	private static void send(HttpExchange exchange, int status, String text, String type) throws IOException {
		send(exchange, status, text.getBytes(StandardCharsets.UTF_8), type);
	}

	private static void send(HttpExchange exchange, int status, byte[] body, String type) throws IOException {
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(status, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

}
