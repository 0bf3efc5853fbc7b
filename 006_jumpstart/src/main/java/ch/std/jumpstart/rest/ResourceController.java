/*
 * Streams a file from the configured resource folder into the HTTP response, choosing it by the
 * trimmed first value of the query parameter path as read by GenericRestController.RestRequest;
 * paths outside the folder or missing files get a plain-text not-found message.
 */
package ch.std.jumpstart.rest;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/rest/resource")
public class ResourceController {

	@Value("${resource.folder}")
	String folder;

	@GetMapping
	public void get(HttpServletRequest request, HttpServletResponse response) throws Exception {
		GenericRestController.RestRequest restRequest = new GenericRestController.RestRequest(request);
		
		String path = restRequest.getStringRequestParameter("path", null);
		// Normalizing both base and target collapses segments such as "a/../../x" before the
		// prefix check compares whole path elements.
		Path base = Paths.get(folder).toAbsolutePath().normalize();
		File file = base.resolve(path).normalize().toFile();
		// Targets escaping the base folder get the same reply as missing files.
		if (!file.toPath().startsWith(base) || !file.exists()) {
			response.setContentType("text/plain");
			response.getWriter().write("path = " + path + " not found");
			return;
		}
		
		// Returns null when no type can be determined.
		String mimeType = Files.probeContentType(file.toPath());
		response.setContentType(mimeType);
		response.setContentLength((int)file.length());
		
		try (InputStream in = new FileInputStream(file); OutputStream out = response.getOutputStream())
		{
			byte[] buffer = new byte[4096];
			int numBytesRead = -1;
			// read returns -1 at end of stream, which ends the copy.
			while ((numBytesRead = in.read(buffer)) > 0) {
				out.write(buffer, 0, numBytesRead);
			}
		}
		
	}
}
