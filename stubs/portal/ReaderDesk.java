package portal;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

/**
 * Part of the portal stand-in: the e-book shelf interfaces (reader/books, reader/book, reader/pdf/<id>.pdf).
 * It serves the books of the data file's "reader" and writes each book's PDF, a small one-page file.
 */
final class ReaderDesk {

	static String answer(PortalServer portal, String path, Map<String, String> params, String base) throws JSONException {
		if (!path.startsWith("reader/")) {
			return null;
		}
		JSONArray books = portal.data.getJSONObject("reader").getJSONArray("books");
		if ("reader/books".equals(path) || "reader/book".equals(path)) {
			String parId = params.get("parid"), id = params.get("id");
			JSONArray list = new JSONArray();
			for (int i = 0; i < books.length(); i++) {
				JSONObject book = new JSONObject(books.getJSONObject(i).toString());
				if (parId != null ? parId.equals(book.getString("parid")) : book.getString("bookid").equals(id)) {
					for (String key : new String[]{"imageurl", "bigimageurl", "downloadurl"}) {
						PortalServer.absolute(book, key, base);
					}
					list.put(book);
				}
			}
			return new JSONObject().put("books", list).toString();
		}
		for (int i = 0; i < books.length(); i++) {
			JSONObject book = books.getJSONObject(i);
			if (path.equals(book.getString("downloadurl"))) {
				// Every book's PDF reads only "Book" and its id, not the book's own pages.
				return pdf("Book " + book.getString("bookid"));
			}
		}
		return null;
	}

	/** a one-page PDF showing one line of text */
	private static String pdf(String text) {
		String[] objects = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
				"<< /Type /Page /Parent 2 0 R /MediaBox [0 0 300 200] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
				null, "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
		String stream = "BT /F1 14 Tf 20 100 Td (" + text + ") Tj ET";
		objects[3] = "<< /Length " + stream.length() + " >>\nstream\n" + stream + "\nendstream";
		StringBuilder out = new StringBuilder("%PDF-1.4\n");
		StringBuilder xref = new StringBuilder("xref\n0 6\n0000000000 65535 f \n");
		for (int i = 0; i < objects.length; i++) {
			xref.append(String.format("%010d 00000 n \n", out.length()));
			out.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
		}
		int start = out.length();
		return out.append(xref).append("trailer\n<< /Size 6 /Root 1 0 R >>\nstartxref\n").append(start).append("\n%%EOF\n").toString();
	}
}
