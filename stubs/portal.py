#!/usr/bin/env python3
# Substituto do portal de ervas (http://www.portal-ervas.example), que não está disponível aqui.
# Uso: python3 stubs/portal.py PORTA (aceita a URL inteira, como um proxy a recebe).
import json
import os
import sys
from http.server import BaseHTTPRequestHandler, HTTPServer
from urllib.parse import parse_qs, urlsplit

PASTA = os.path.dirname(os.path.abspath(__file__))
with open(os.path.join(PASTA, "noticias.json"), encoding="utf-8") as arquivo:
    NOTICIAS = json.load(arquivo)


class Portal(BaseHTTPRequestHandler):
    def do_GET(self):
        url = urlsplit(self.path)
        if url.path == "/Get/Noticias.aspx":
            parametros = {chave: valores[0] for chave, valores in parse_qs(url.query).items()}
            if "cat" in parametros:
                itens = [n for n in NOTICIAS if n["categoria"] == parametros["cat"]]
            elif "busca" in parametros:
                busca = parametros["busca"].lower()
                itens = [n for n in NOTICIAS if busca in n["nome"].lower() or busca in n["chamada"].lower()]
            elif "cod" in parametros:
                itens = [n for n in NOTICIAS if n["codigo"] == parametros["cod"]]
            else:
                itens = []
            self.responder(200, "application/json; charset=utf-8", json.dumps(itens, ensure_ascii=False).encode("utf-8"))
        elif url.path.startswith(("/imagens/ipeq_", "/imagens/igra_")):
            with open(os.path.join(PASTA, url.path[9:13] + ".png"), "rb") as imagem:
                self.responder(200, "image/png", imagem.read())
        else:
            self.responder(404, "text/plain; charset=utf-8", b"")

    def log_message(self, formato, *argumentos):
        pass

    def responder(self, status, tipo, corpo):
        self.send_response(status)
        self.send_header("Content-Type", tipo)
        self.send_header("Content-Length", str(len(corpo)))
        self.end_headers()
        self.wfile.write(corpo)


if __name__ == "__main__":
    HTTPServer(("127.0.0.1", int(sys.argv[1])), Portal).serve_forever()
