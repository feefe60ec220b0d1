import subprocess
print(subprocess.Popen(["sleep", "60"]).pid, flush=True)
input()
