{"status": "3", "message": "A new version of the app is available."}
