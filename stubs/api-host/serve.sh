#!/bin/sh
# Stand-in for the app's API host (https://api.library-service.example/), which can't be had here:
# serves catalog_en.txt (the More apps catalog) and remote_config.json (the remote config values)
# from this folder on 127.0.0.1, port $1 (default 8000). Point the app at it with
# -Dapi.host=http://127.0.0.1:8000/
cd "$(dirname "$0")" && exec python3 -m http.server "${1:-8000}" --bind 127.0.0.1
